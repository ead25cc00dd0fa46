/*
 * Holds a customer summary as a three-level tree of plain mutable objects. The outer object
 * carries a code string, a message string and one DataBean; DataBean carries integer tallies and
 * one CustinfoBean; CustinfoBean carries the customer's profile and account fields. Nothing is
 * computed or validated: every getter returns exactly what its setter last stored. No constructor
 * is declared, so a fresh object of any level has every int and long at 0, the double at 0.0 and
 * every reference at null, and readers must null-check getData() and then getCustinfo() before
 * going deeper.
 */
package com.cytetra.vehiclenetstore.bean;

/**
 * Each property is exposed only as a get/set pair whose name matches its field, so renaming one
 * half of a pair without the other breaks the match between them.
 */
public class MineBean {


    /**
     * code is kept as a String, so callers compare its text rather than a number, and it reads
     * null until setCode runs.
     */
    private String code;
    /**
     * data is not created eagerly, so getData() returns null until setData is called, and any read
     * of a count must check it first.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        // Returns the stored DataBean reference itself, not a copy, so a counter changed through
        // it is changed for every holder of this MineBean.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * DataBean is a static nested class, so it can be built without an enclosing MineBean and
     * keeps no reference to one. Its int counters default to 0, so a reader cannot tell a counter
     * that was never set from one that was set to 0.
     */
    public static class DataBean {

        /**
         * couponSum is an int while lotterySum further down is a String, so the two totals need
         * different handling before they can be compared or added.
         */
        private int couponSum;
        private int noMoneyCount;

        public int getCouponSum() {
            return couponSum;
        }

        public void setCouponSum(int couponSum) {
            this.couponSum = couponSum;
        }

        public int getNoMoneyCount() {
            return noMoneyCount;
        }

        public void setNoMoneyCount(int noMoneyCount) {
            this.noMoneyCount = noMoneyCount;
        }

        /**
         * The field this returns is declared further down the class. Java resolves instance field
         * names across the whole class body, so the order of declarations has no effect on these
         * accessors.
         */
        public int getServiceCancelCount() {
            return serviceCancelCount;
        }

        public void setServiceCancelCount(int serviceCancelCount) {
            this.serviceCancelCount = serviceCancelCount;
        }

        /**
         * These counters, like the rest of DataBean's ints, hold whatever was last set and are
         * never range-checked, so negative values pass through unchanged.
         */
        private int serviceCancelCount;
        /**
         * commentCount here and commentNum inside CustinfoBean are separate fields of different
         * types (int and Object), so setting one never updates the other.
         */
        private int commentCount;
        private int waitGetCount;
        private int browereCount;

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getWaitGetCount() {
            return waitGetCount;
        }

        public void setWaitGetCount(int waitGetCount) {
            this.waitGetCount = waitGetCount;
        }

        public int getBrowereCount() {
            return browereCount;
        }

        public void setBrowereCount(int browereCount) {
            this.browereCount = browereCount;
        }

        public int getNoCommentCount() {
            return noCommentCount;
        }

        public void setNoCommentCount(int noCommentCount) {
            this.noCommentCount = noCommentCount;
        }

        /**
         * lotterySum is the only text-typed total in DataBean and can be null, unlike the int
         * counters that default to 0. Arithmetic on it needs a parse step that handles both null
         * and text that is not a number.
         */
        public String getLotterySum() {
            return lotterySum;
        }

        public void setLotterySum(String lotterySum) {
            this.lotterySum = lotterySum;
        }

        private int noCommentCount;
        private String lotterySum;


        /**
         * waitSendCount is declared apart from its neighbours but behaves like every other int
         * counter here: 0 until set, no checks on the value.
         */
        private int waitSendCount;

        public int getWaitSendCount() {
            return waitSendCount;
        }

        public void setWaitSendCount(int waitSendCount) {
            this.waitSendCount = waitSendCount;
        }

        public int getMycollectcount() {
            return mycollectcount;
        }

        public void setMycollectcount(int mycollectcount) {
            this.mycollectcount = mycollectcount;
        }

        private int mycollectcount;

        public int getWaitCount() {
            return waitCount;
        }

        public void setWaitCount(int waitCount) {
            this.waitCount = waitCount;
        }

        private int waitCount;


        /**
         * Returns the nested profile object itself rather than a copy, so edits made through the
         * returned CustinfoBean are visible to everyone holding this DataBean.
         */
        public CustinfoBean getCustinfo() {
            return custinfo;
        }

        public void setCustinfo(CustinfoBean custinfo) {
            this.custinfo = custinfo;
        }

        /**
         * custinfo starts as null, so reaching any profile field takes two checked links:
         * MineBean.getData() and then DataBean.getCustinfo().
         */
        private CustinfoBean custinfo;

        public int getXiaoxiCount() {
            return xiaoxiCount;
        }

        public void setXiaoxiCount(int xiaoxiCount) {
            this.xiaoxiCount = xiaoxiCount;
        }

        /**
         * xiaoxiCount follows the same rules as the other counters: an int that reads 0 until
         * setXiaoxiCount runs.
         */
        private int xiaoxiCount;

        /**
         * CustinfoBean is a static nested holder for one customer record, with fields typed three
         * ways. String fields hold text and flag values and default to null. int, long and double
         * fields default to zero. Object fields accept a value of any class and default to null.
         */
        public static class CustinfoBean {


            public String getCustomerPassword() {
                return customerPassword;
            }

            public void setCustomerPassword(String customerPassword) {
                this.customerPassword = customerPassword;
            }

            public String getPointLevelName() {
                return pointLevelName;
            }

            public void setPointLevelName(String pointLevelName) {
                this.pointLevelName = pointLevelName;
            }

            /**
             * Object-typed getters such as this one return whatever was stored, of any class. A
             * caller must test with instanceof before casting, or an unexpected value type fails
             * with ClassCastException.
             */
            public Object getCustomerImg() {
                return customerImg;
            }

            public void setCustomerImg(Object customerImg) {
                this.customerImg = customerImg;
            }

            /**
             * balanceSum is a primitive double defaulting to 0.0, so an unset balance reads as
             * zero rather than null.
             */
            public double getBalanceSum() {
                return balanceSum;
            }

            public void setBalanceSum(double balanceSum) {
                this.balanceSum = balanceSum;
            }

            public Object getInfoBirthday() {
                return infoBirthday;
            }

            public void setInfoBirthday(Object infoBirthday) {
                this.infoBirthday = infoBirthday;
            }

            public Object getInfoType() {
                return infoType;
            }

            public void setInfoType(Object infoType) {
                this.infoType = infoType;
            }

            public Object getInfoCardid() {
                return infoCardid;
            }

            public void setInfoCardid(Object infoCardid) {
                this.infoCardid = infoCardid;
            }

            public String getInfoSalary() {
                return infoSalary;
            }

            public void setInfoSalary(String infoSalary) {
                this.infoSalary = infoSalary;
            }

            public Object getInfoEmail() {
                return infoEmail;
            }

            public void setInfoEmail(Object infoEmail) {
                this.infoEmail = infoEmail;
            }

            public Object getInfoInterest() {
                return infoInterest;
            }

            public void setInfoInterest(Object infoInterest) {
                this.infoInterest = infoInterest;
            }

            public Object getInfoRegip() {
                return infoRegip;
            }

            public void setInfoRegip(Object infoRegip) {
                this.infoRegip = infoRegip;
            }

            public Object getInfoAddress() {
                return infoAddress;
            }

            public void setInfoAddress(Object infoAddress) {
                this.infoAddress = infoAddress;
            }

            /**
             * infoGender, like the other String fields used as markers, is compared as text. The
             * class assigns no meaning to any particular value and does not restrict what may be
             * stored.
             */
            public String getInfoGender() {
                return infoGender;
            }

            public void setInfoGender(String infoGender) {
                this.infoGender = infoGender;
            }

            public Object getInfoStreet() {
                return infoStreet;
            }

            public void setInfoStreet(Object infoStreet) {
                this.infoStreet = infoStreet;
            }

            public String getInfoMarital() {
                return infoMarital;
            }

            public void setInfoMarital(String infoMarital) {
                this.infoMarital = infoMarital;
            }

            public Object getInfoProvince() {
                return infoProvince;
            }

            public void setInfoProvince(Object infoProvince) {
                this.infoProvince = infoProvince;
            }

            public String getCustomerUsername() {
                return customerUsername;
            }

            public void setCustomerUsername(String customerUsername) {
                this.customerUsername = customerUsername;
            }

            /**
             * infoPointSum and pointLevelId are ints that read 0 when never set, while
             * pointLevelName is a String that reads null. A level id of 0 therefore looks the same
             * as a level that was never filled in.
             */
            public int getInfoPointSum() {
                return infoPointSum;
            }

            public void setInfoPointSum(int infoPointSum) {
                this.infoPointSum = infoPointSum;
            }

            public Object getInfoRealname() {
                return infoRealname;
            }

            public void setInfoRealname(Object infoRealname) {
                this.infoRealname = infoRealname;
            }

            public String getInfoMobile() {
                return infoMobile;
            }

            public void setInfoMobile(String infoMobile) {
                this.infoMobile = infoMobile;
            }

            public int getPointLevelId() {
                return pointLevelId;
            }

            public void setPointLevelId(int pointLevelId) {
                this.pointLevelId = pointLevelId;
            }

            /**
             * isCompanyInfo and the other is-prefixed fields are Strings, not booleans, so their
             * getters are named getIsX rather than isX and return null when unset instead of
             * false.
             */
            public String getIsCompanyInfo() {
                return isCompanyInfo;
            }

            public void setIsCompanyInfo(String isCompanyInfo) {
                this.isCompanyInfo = isCompanyInfo;
            }

            public Object getInfoPhone() {
                return infoPhone;
            }

            public void setInfoPhone(Object infoPhone) {
                this.infoPhone = infoPhone;
            }

            public Object getInfoZip() {
                return infoZip;
            }

            public void setInfoZip(Object infoZip) {
                this.infoZip = infoZip;
            }

            /**
             * pendingNum is an Object and is kept apart from DataBean's int counters, so it can
             * hold null or a value of any class while those counters cannot.
             */
            public Object getPendingNum() {
                return pendingNum;
            }

            public void setPendingNum(Object pendingNum) {
                this.pendingNum = pendingNum;
            }

            public Object getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(Object commentNum) {
                this.commentNum = commentNum;
            }

            public Object getWangwangNo() {
                return wangwangNo;
            }

            public void setWangwangNo(Object wangwangNo) {
                this.wangwangNo = wangwangNo;
            }

            public Object getInfoQQ() {
                return infoQQ;
            }

            public void setInfoQQ(Object infoQQ) {
                this.infoQQ = infoQQ;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public Object getStartTime() {
                return startTime;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public Object getMaxtime() {
                return maxtime;
            }

            public void setMaxtime(Object maxtime) {
                this.maxtime = maxtime;
            }

            public Object getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(Object orderNumber) {
                this.orderNumber = orderNumber;
            }

            public Object getLevelRate() {
                return levelRate;
            }

            public void setLevelRate(Object levelRate) {
                this.levelRate = levelRate;
            }

            public Object getPwdAeadTime() {
                return pwdAeadTime;
            }

            public void setPwdAeadTime(Object pwdAeadTime) {
                this.pwdAeadTime = pwdAeadTime;
            }

            public Object getCountOrder() {
                return countOrder;
            }

            public void setCountOrder(Object countOrder) {
                this.countOrder = countOrder;
            }

            public String getIsEmail() {
                return isEmail;
            }

            public void setIsEmail(String isEmail) {
                this.isEmail = isEmail;
            }

            public Object getLoginLockTime() {
                return loginLockTime;
            }

            public void setLoginLockTime(Object loginLockTime) {
                this.loginLockTime = loginLockTime;
            }

            /**
             * loginTime is a primitive long, so an unset time reads as 0 rather than null. The
             * same holds for createTime, modifiedTime and delTime, which callers must treat as
             * unset when they are 0.
             */
            public long getLoginTime() {
                return loginTime;
            }

            public void setLoginTime(long loginTime) {
                this.loginTime = loginTime;
            }

            public String getLoginIp() {
                return loginIp;
            }

            public void setLoginIp(String loginIp) {
                this.loginIp = loginIp;
            }

            public Object getLoginKey() {
                return loginKey;
            }

            public void setLoginKey(Object loginKey) {
                this.loginKey = loginKey;
            }

            public Object getIsTempCust() {
                return isTempCust;
            }

            public void setIsTempCust(Object isTempCust) {
                this.isTempCust = isTempCust;
            }

            public Object getPwdCaptcha() {
                return pwdCaptcha;
            }

            public void setPwdCaptcha(Object pwdCaptcha) {
                this.pwdCaptcha = pwdCaptcha;
            }

            public Object getIsShare() {
                return isShare;
            }

            public void setIsShare(Object isShare) {
                this.isShare = isShare;
            }

            public Object getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(Object orderMoney) {
                this.orderMoney = orderMoney;
            }

            public Object getSumPrice() {
                return sumPrice;
            }

            public void setSumPrice(Object sumPrice) {
                this.sumPrice = sumPrice;
            }

            public Object getAeadTime() {
                return aeadTime;
            }

            public void setAeadTime(Object aeadTime) {
                this.aeadTime = aeadTime;
            }

            public String getIsFlag() {
                return isFlag;
            }

            public void setIsFlag(String isFlag) {
                this.isFlag = isFlag;
            }

            public String getIsMobile() {
                return isMobile;
            }

            public void setIsMobile(String isMobile) {
                this.isMobile = isMobile;
            }

            public Object getCaptcha() {
                return captcha;
            }

            public void setCaptcha(Object captcha) {
                this.captcha = captcha;
            }

            /**
             * customerAddressList is stored as a plain Object, so nothing here enforces that it
             * holds a collection. A caller must check its class before iterating.
             */
            public Object getCustomerAddressList() {
                return customerAddressList;
            }

            public void setCustomerAddressList(Object customerAddressList) {
                this.customerAddressList = customerAddressList;
            }

            public Object getLoginErrorCount() {
                return loginErrorCount;
            }

            public void setLoginErrorCount(Object loginErrorCount) {
                this.loginErrorCount = loginErrorCount;
            }

            public long getModifiedTime() {
                return modifiedTime;
            }

            public void setModifiedTime(long modifiedTime) {
                this.modifiedTime = modifiedTime;
            }

            public long getDelTime() {
                return delTime;
            }

            public void setDelTime(long delTime) {
                this.delTime = delTime;
            }

            /**
             * delFlag is a String rather than a boolean, so an unset flag is null and has to be
             * handled separately from any stored value.
             */
            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public Object getLevelCount() {
                return levelCount;
            }

            public void setLevelCount(Object levelCount) {
                this.levelCount = levelCount;
            }

            public Object getIsSiteManager() {
                return isSiteManager;
            }

            public void setIsSiteManager(Object isSiteManager) {
                this.isSiteManager = isSiteManager;
            }

            public String getCustomerNickname() {
                return customerNickname;
            }

            public void setCustomerNickname(String customerNickname) {
                this.customerNickname = customerNickname;
            }

            public String getIsSeller() {
                return isSeller;
            }

            public void setIsSeller(String isSeller) {
                this.isSeller = isSeller;
            }

            /**
             * customerId is an int defaulting to 0, so a record whose id was never set cannot be
             * told apart from one given id 0.
             */
            public int getCustomerId() {
                return customerId;
            }

            public void setCustomerId(int customerId) {
                this.customerId = customerId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public Object getClientId() {
                return clientId;
            }

            public void setClientId(Object clientId) {
                this.clientId = clientId;
            }

            public String getUniqueCode() {
                return uniqueCode;
            }

            public void setUniqueCode(String uniqueCode) {
                this.uniqueCode = uniqueCode;
            }

            public String getSaltVal() {
                return saltVal;
            }

            public void setSaltVal(String saltVal) {
                this.saltVal = saltVal;
            }

            /**
             * The field declarations gathered from here on back the accessors above. Moving them
             * does not change behaviour, but renaming one without its getter and setter breaks
             * compilation.
             */
            private Object infoQQ;
            private Object infoPhone;
            private String infoMobile;
            private Object infoEmail;
            private Object infoZip;
            private Object infoRealname;
            private String infoGender;
            private Object infoBirthday;
            private String infoMarital;
            private Object infoAddress;
            private Object infoType;
            private Object infoStreet;
            private Object infoProvince;

            public Object getInfoCity() {
                return infoCity;
            }

            public void setInfoCity(Object infoCity) {
                this.infoCity = infoCity;
            }

            public Object getInfoCounty() {
                return infoCounty;
            }

            public void setInfoCounty(Object infoCounty) {
                this.infoCounty = infoCounty;
            }

            public Object getInfoRegisterTime() {
                return infoRegisterTime;
            }

            public void setInfoRegisterTime(Object infoRegisterTime) {
                this.infoRegisterTime = infoRegisterTime;
            }

            /**
             * infoCity, infoCounty and infoRegisterTime are declared after their accessors, like
             * the other fields, and are Objects that stay null until set.
             */
            private Object infoCity;
            private Object infoCounty;
            private Object infoRegisterTime;
            private Object infoRegip;
            private int infoPointSum;
            private Object pendingNum;
            private Object commentNum;
            private Object countOrder;
            private Object sumPrice;
            private Object wangwangNo;
            private Object endTime;
            private Object startTime;
            private Object infoCardid;
            private int customerId;
            private Object maxtime;
            private String customerUsername;
            private String customerNickname;
            private Object customerImg;
            private String customerPassword;
            private String isEmail;
            private String isMobile;
            private Object levelCount;
            private Object infoInterest;
            private Object levelRate;
            private Object clientId;
            private String isCompanyInfo;
            private Object customerAddressList;
            private String isSeller;
            private Object isTempCust;
            private long createTime;
            private long loginTime;
            private Object isShare;
            private String loginIp;
            private Object loginErrorCount;
            private String delFlag;
            private Object loginKey;
            private long delTime;
            private long modifiedTime;
            private int pointLevelId;
            private Object loginLockTime;
            private String uniqueCode;

            private String saltVal;
            private String infoSalary;
            private Object pwdAeadTime;
            private Object orderMoney;

            private Object orderNumber;
            private Object pwdCaptcha;
            private Object aeadTime;
            private String isFlag;
            private Object captcha;
            private Object isSiteManager;
            /**
             * thirdId is an int and reads 0 until setThirdId runs. Its accessors follow the field
             * rather than precede it, which makes no difference to behaviour.
             */
            private int thirdId;


            public int getThirdId() {
                return thirdId;
            }

            public void setThirdId(int thirdId) {
                this.thirdId = thirdId;
            }


            /**
             * pointLevelName and balanceSum are declared last but are read by getters near the top
             * of CustinfoBean, which Java permits for instance fields.
             */
            private String pointLevelName;
            private double balanceSum;
        }
    }

}
