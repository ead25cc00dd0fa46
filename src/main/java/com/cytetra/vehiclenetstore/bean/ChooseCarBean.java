/*
 * Holds a nested, mutable data tree: an outer object with a code string, a message string and a
 * DataBean payload, which in turn carries a list of strings and a LetterMapBean. LetterMapBean
 * keeps twelve separate lists, one per single-letter field, and each list has its own element
 * type. All twelve element types declare the same 25 fields with matching getters and setters;
 * they differ only in that brandLogo is an Object in ABean, GBean, HBean and YBean and a String in
 * the other eight. No method computes anything, so a reader walks code, then data, then letterMap,
 * then one letter's list, checking for null at each step.
 */
package com.cytetra.vehiclenetstore.bean;

import java.util.List;

/**
 * Outermost holder. It declares no constructor, so Java supplies a public no-argument one, and a
 * new instance has code, data and message all null until their setters run. It overrides neither
 * equals nor hashCode, so two instances with identical contents still compare unequal under
 * equals.
 */
public class ChooseCarBean {

    /**
     * Kept as a String rather than a number, so a caller testing the value compares text, for
     * example "0".equals(getCode()), and never uses ==, which compares references; writing the
     * literal first also avoids a NullPointerException when the code is null.
     */
    private String code;

    /**
     * The whole payload sits behind this single reference; when it is null,
     * getData().getLetterMap() throws a NullPointerException, so callers test it before going
     * deeper.
     */
    private DataBean data;
    /**
     * Free text stored next to code; nothing in this class links its content to the code value or
     * requires either one to be set.
     */
    private String message;

    /**
     * Returns the stored string unchanged, which is null when setCode was never called.
     */
    public String getCode() {
        return code;
    }

    /**
     * Stores the argument without any check, so null, an empty string or surrounding spaces are
     * all kept as given.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Hands back the same DataBean object that is stored, not a copy, so changes made through the
     * returned object are seen by every other holder of this ChooseCarBean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference; the DataBean held before is not altered, only detached from
     * this holder, and anyone else still referencing it keeps its old contents.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored message or null; no default text is substituted.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Overwrites any earlier message; two calls in a row keep only the second value.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested type, so it can be created with new ChooseCarBean.DataBean() without an outer
     * instance. It pairs letterMap with letterList, but no code here keeps the two in step with
     * each other.
     */
    public static class DataBean {

        /**
         * All twelve per-letter lists live inside this one object; a null here means there is no
         * map at all, which differs from a map whose individual lists are null.
         */
        private LetterMapBean letterMap;
        /**
         * A plain list of strings held apart from letterMap; nothing in this class relates its
         * entries to the twelve fields of LetterMapBean, and the two are set independently.
         */
        private List<String> letterList;

        /**
         * Returns the stored map object directly; reading one list takes getLetterMap() followed
         * by a getter such as getB(), and each of the two results may be null.
         */
        public LetterMapBean getLetterMap() {
            return letterMap;
        }

        /**
         * Swaps in a whole LetterMapBean at once; its twelve lists come along by reference, not as
         * copies.
         */
        public void setLetterMap(LetterMapBean letterMap) {
            this.letterMap = letterMap;
        }

        /**
         * Returns the live list, so adding or removing elements through the returned reference
         * changes what this bean holds.
         */
        public List<String> getLetterList() {
            return letterList;
        }

        /**
         * Keeps the caller's list object rather than copying it; later changes the caller makes to
         * that list show through getLetterList().
         */
        public void setLetterList(List<String> letterList) {
            this.letterList = letterList;
        }

        /**
         * Holds twelve lists in the fields A, Q, B, C, S, D, T, G, H, Y, J and Z, declared in that
         * order; the order has no effect on access, since each list is reached through its own
         * getter. There is no field for any other letter. Because each list has a different
         * element type with no shared supertype, code that visits all twelve needs twelve separate
         * calls and cannot loop over them with one element type.
         */
        public static class LetterMapBean {
            /**
             * Elements are ABean, whose brandLogo is an Object, unlike the Q, B, C, S, D, T, J and
             * Z lists, whose element types declare it as a String.
             */
            private List<ABean> A;
            /**
             * Elements are QBean; their brandLogo comes back as a String, so no cast is needed to
             * read it.
             */
            private List<QBean> Q;
            /**
             * Elements are BBean, which has the same 25 fields as QBean, including the String
             * brandLogo, yet is a separate type, so a List<QBean> cannot be assigned here.
             */
            private List<BBean> B;
            /**
             * Elements are CBean; like the other letter lists, a null field here is distinct from
             * an empty list.
             */
            private List<CBean> C;
            /**
             * Elements are SBean, with a String-typed brandLogo.
             */
            private List<SBean> S;
            /**
             * Elements are DBean, with a String-typed brandLogo.
             */
            private List<DBean> D;
            /**
             * Elements are TBean, with a String-typed brandLogo.
             */
            private List<TBean> T;
            /**
             * Elements are GBean, one of the four element types whose brandLogo is an Object.
             */
            private List<GBean> G;
            /**
             * Elements are HBean, whose brandLogo is also an Object, so readers check the runtime
             * type before treating it as text.
             */
            private List<HBean> H;
            /**
             * Elements are YBean, the last of the four element types with an Object-typed
             * brandLogo.
             */
            private List<YBean> Y;
            /**
             * Elements are JBean, with a String-typed brandLogo.
             */
            private List<JBean> J;
            /**
             * Elements are ZBean, with a String-typed brandLogo; it is the last of the twelve
             * lists declared.
             */
            private List<ZBean> Z;

            /**
             * Returns the stored list or null. A null list and an empty list are different states,
             * so a caller that wants the first element checks getA() != null and !getA().isEmpty()
             * before calling get(0), which on an empty list throws IndexOutOfBoundsException.
             */
            public List<ABean> getA() {
                return A;
            }

            /**
             * Stores the given list reference, replacing any earlier one; passing null clears the
             * A entry without touching the other eleven fields.
             */
            public void setA(List<ABean> A) {
                this.A = A;
            }

            /**
             * Returns the live QBean list; elements added through it become part of this map's
             * contents.
             */
            public List<QBean> getQ() {
                return Q;
            }

            /**
             * Keeps the caller's QBean list as is; nothing checks it for null elements or
             * duplicates.
             */
            public void setQ(List<QBean> Q) {
                this.Q = Q;
            }

            /**
             * Returns the BBean list by reference, or null when setB has not been called.
             */
            public List<BBean> getB() {
                return B;
            }

            /**
             * Replaces only the B list; the other eleven lists stay as they were.
             */
            public void setB(List<BBean> B) {
                this.B = B;
            }

            /**
             * Returns the CBean list by reference; callers that sort it in place also reorder the
             * list held here.
             */
            public List<CBean> getC() {
                return C;
            }

            /**
             * Stores the CBean list without copying, so the caller and this map share one list
             * object.
             */
            public void setC(List<CBean> C) {
                this.C = C;
            }

            /**
             * Returns the SBean list, or null if nothing was stored.
             */
            public List<SBean> getS() {
                return S;
            }

            /**
             * Accepts any List<SBean>, including an empty or immutable one; an immutable list
             * makes later add calls through getS() throw UnsupportedOperationException.
             */
            public void setS(List<SBean> S) {
                this.S = S;
            }

            /**
             * Returns the DBean list by reference.
             */
            public List<DBean> getD() {
                return D;
            }

            /**
             * Replaces the D list reference; an earlier list stays intact for any other code still
             * holding it.
             */
            public void setD(List<DBean> D) {
                this.D = D;
            }

            /**
             * Returns the TBean list, which may be null.
             */
            public List<TBean> getT() {
                return T;
            }

            /**
             * Stores the TBean list reference unchanged.
             */
            public void setT(List<TBean> T) {
                this.T = T;
            }

            /**
             * Returns the GBean list; its elements give brandLogo as an Object.
             */
            public List<GBean> getG() {
                return G;
            }

            /**
             * Stores the GBean list; because GBean and HBean are separate types, a GBean list
             * cannot be passed to setH.
             */
            public void setG(List<GBean> G) {
                this.G = G;
            }

            /**
             * Returns the HBean list, or null when unset.
             */
            public List<HBean> getH() {
                return H;
            }

            /**
             * Replaces the H list without affecting G or Y, even though all three element types
             * declare brandLogo as an Object.
             */
            public void setH(List<HBean> H) {
                this.H = H;
            }

            /**
             * Returns the YBean list by reference.
             */
            public List<YBean> getY() {
                return Y;
            }

            /**
             * Stores the YBean list; passing null leaves getY() returning null.
             */
            public void setY(List<YBean> Y) {
                this.Y = Y;
            }

            /**
             * Returns the JBean list, or null.
             */
            public List<JBean> getJ() {
                return J;
            }

            /**
             * Stores the JBean list reference as given.
             */
            public void setJ(List<JBean> J) {
                this.J = J;
            }

            /**
             * Returns the ZBean list, or null when setZ has not run.
             */
            public List<ZBean> getZ() {
                return Z;
            }

            /**
             * Replaces the Z list, the last of the twelve setters; as with the rest, no copy is
             * made.
             */
            public void setZ(List<ZBean> Z) {
                this.Z = Z;
            }

            /**
             * Element type of the A list, with 25 fields. Only brandId (an int) and brandName (a
             * String) have concrete types; every other field, brandLogo included, is an Object and
             * holds whatever value was set, with nothing here converting, parsing or checking it.
             */
            public static class ABean {

                /**
                 * Object-typed, like most fields below: reading one needs an instanceof check
                 * before a cast, since casting a value of the wrong runtime type throws
                 * ClassCastException.
                 */
                private Object brandCreateName;
                /**
                 * Nothing here parses or formats this value; it is returned exactly as stored,
                 * whatever its runtime type.
                 */
                private Object brandCreateTime;
                private Object brandDelName;
                private Object brandDelTime;
                private Object brandDelflag;
                private Object brandDesc;
                /**
                 * A primitive int, so it reads 0 until setBrandId runs; a fresh bean therefore
                 * cannot be told apart from one whose id was set to 0.
                 */
                private int brandId;
                /**
                 * Declared as Object here, while QBean, BBean and six other element types declare
                 * it as a String, so code shared across letters cannot assume one type.
                 */
                private Object brandLogo;
                private Object brandModifiedName;
                private Object brandModifiedTime;
                /**
                 * Null until set; code that displays it or calls a method on it checks for null
                 * first.
                 */
                private String brandName;
                private Object brandNickname;
                private Object brandPromIndex;
                private Object brandSeoDesc;
                private Object brandSeoKeyword;
                private Object brandSeoTitle;
                private Object brandSort;
                private Object brandUrl;
                /**
                 * An Object, unlike the int brandId, so comparing the two needs care:
                 * Integer.valueOf(5).equals(5) is true, but Long.valueOf(5L).equals(5) is false
                 * because the boxed types differ.
                 */
                private Object grandBrandId;
                /**
                 * Not a boolean, so if (getIsCar()) does not compile; a caller tests instanceof
                 * Boolean, or whatever type was stored, before using it as a condition.
                 */
                private Object isCar;
                private Object promIndex;
                private Object rateStatus;
                private Object reason;
                private Object storeName;
                private Object thirdId;

                /**
                 * Declared first among the methods although reason is near the end of the fields;
                 * the order of members has no effect on behaviour.
                 */
                public Object getReason() {
                    return reason;
                }

                public void setReason(Object reason) {
                    this.reason = reason;
                }

                public Object getBrandCreateName() {
                    return brandCreateName;
                }

                public void setBrandCreateName(Object brandCreateName) {
                    this.brandCreateName = brandCreateName;
                }

                public Object getBrandCreateTime() {
                    return brandCreateTime;
                }

                public void setBrandCreateTime(Object brandCreateTime) {
                    this.brandCreateTime = brandCreateTime;
                }

                public Object getBrandModifiedTime() {
                    return brandModifiedTime;
                }

                public void setBrandModifiedTime(Object brandModifiedTime) {
                    this.brandModifiedTime = brandModifiedTime;
                }

                public Object getBrandModifiedName() {
                    return brandModifiedName;
                }

                public void setBrandModifiedName(Object brandModifiedName) {
                    this.brandModifiedName = brandModifiedName;
                }

                public Object getBrandPromIndex() {
                    return brandPromIndex;
                }

                public void setBrandPromIndex(Object brandPromIndex) {
                    this.brandPromIndex = brandPromIndex;
                }

                /**
                 * Returns a primitive, so unlike the Object getters it never returns null and
                 * needs no unboxing check.
                 */
                public int getBrandId() {
                    return brandId;
                }

                public void setBrandId(int brandId) {
                    this.brandId = brandId;
                }

                /**
                 * Returns Object; a caller treating it as text checks instanceof String before
                 * casting, or uses String.valueOf, which turns null into the text "null".
                 */
                public Object getBrandLogo() {
                    return brandLogo;
                }

                public void setBrandLogo(Object brandLogo) {
                    this.brandLogo = brandLogo;
                }

                /**
                 * Returns the stored name or null; there is no fallback to brandNickname.
                 */
                public String getBrandName() {
                    return brandName;
                }

                /**
                 * Stores the name without trimming or checking for empty text.
                 */
                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public Object getThirdId() {
                    return thirdId;
                }

                public void setThirdId(Object thirdId) {
                    this.thirdId = thirdId;
                }

                public Object getIsCar() {
                    return isCar;
                }

                public void setIsCar(Object isCar) {
                    this.isCar = isCar;
                }

                public Object getStoreName() {
                    return storeName;
                }

                public void setStoreName(Object storeName) {
                    this.storeName = storeName;
                }

                public Object getBrandDelName() {
                    return brandDelName;
                }

                public void setBrandDelName(Object brandDelName) {
                    this.brandDelName = brandDelName;
                }

                public Object getBrandNickname() {
                    return brandNickname;
                }

                public void setBrandNickname(Object brandNickname) {
                    this.brandNickname = brandNickname;
                }

                public Object getBrandSort() {
                    return brandSort;
                }

                public void setBrandSort(Object brandSort) {
                    this.brandSort = brandSort;
                }

                public Object getBrandSeoTitle() {
                    return brandSeoTitle;
                }

                public void setBrandSeoTitle(Object brandSeoTitle) {
                    this.brandSeoTitle = brandSeoTitle;
                }

                public Object getBrandDesc() {
                    return brandDesc;
                }

                public void setBrandDesc(Object brandDesc) {
                    this.brandDesc = brandDesc;
                }

                public Object getBrandSeoDesc() {
                    return brandSeoDesc;
                }

                public void setBrandSeoDesc(Object brandSeoDesc) {
                    this.brandSeoDesc = brandSeoDesc;
                }

                public Object getBrandSeoKeyword() {
                    return brandSeoKeyword;
                }

                public void setBrandSeoKeyword(Object brandSeoKeyword) {
                    this.brandSeoKeyword = brandSeoKeyword;
                }

                public Object getGrandBrandId() {
                    return grandBrandId;
                }

                public void setGrandBrandId(Object grandBrandId) {
                    this.grandBrandId = grandBrandId;
                }

                public Object getBrandDelflag() {
                    return brandDelflag;
                }

                public void setBrandDelflag(Object brandDelflag) {
                    this.brandDelflag = brandDelflag;
                }

                public Object getBrandUrl() {
                    return brandUrl;
                }

                public void setBrandUrl(Object brandUrl) {
                    this.brandUrl = brandUrl;
                }

                public Object getBrandDelTime() {
                    return brandDelTime;
                }

                public void setBrandDelTime(Object brandDelTime) {
                    this.brandDelTime = brandDelTime;
                }

                public Object getPromIndex() {
                    return promIndex;
                }

                public void setPromIndex(Object promIndex) {
                    this.promIndex = promIndex;
                }

                public Object getRateStatus() {
                    return rateStatus;
                }

                public void setRateStatus(Object rateStatus) {
                    this.rateStatus = rateStatus;
                }
            }

            /**
             * Element type of the Q list. It has the same 25 fields as ABean, but brandLogo is a
             * String here, so an ABean cannot be added to a List<QBean>, and moving data between
             * the two means copying field by field.
             */
            public static class QBean {

                private Object brandCreateName;
                private Object brandCreateTime;
                private Object brandDelName;
                private Object brandDelTime;
                private Object brandDelflag;
                private Object brandDesc;
                /**
                 * Primitive int defaulting to 0; setting it from an Integer that is null throws a
                 * NullPointerException during unboxing.
                 */
                private int brandId;
                /**
                 * Typed as String, so reading it needs no cast, though it is still null until set.
                 */
                private String brandLogo;
                private Object brandModifiedName;
                private Object brandModifiedTime;
                private String brandName;
                private Object brandNickname;
                private Object brandPromIndex;
                private Object brandSeoDesc;
                private Object brandSeoKeyword;
                private Object brandSeoTitle;
                private Object brandSort;
                private Object brandUrl;
                /**
                 * Kept as Object while brandId is an int; nothing in the class relates the two
                 * values.
                 */
                private Object grandBrandId;
                private Object isCar;
                private Object promIndex;
                private Object rateStatus;
                private Object reason;
                private Object storeName;
                private Object thirdId;

                /**
                 * Returns the stored Object as is; nothing in this class sets it on its own.
                 */
                public Object getReason() {
                    return reason;
                }

                public void setReason(Object reason) {
                    this.reason = reason;
                }

                public Object getBrandCreateName() {
                    return brandCreateName;
                }

                public void setBrandCreateName(Object brandCreateName) {
                    this.brandCreateName = brandCreateName;
                }

                public Object getBrandCreateTime() {
                    return brandCreateTime;
                }

                public void setBrandCreateTime(Object brandCreateTime) {
                    this.brandCreateTime = brandCreateTime;
                }

                public Object getBrandModifiedTime() {
                    return brandModifiedTime;
                }

                public void setBrandModifiedTime(Object brandModifiedTime) {
                    this.brandModifiedTime = brandModifiedTime;
                }

                public Object getBrandModifiedName() {
                    return brandModifiedName;
                }

                public void setBrandModifiedName(Object brandModifiedName) {
                    this.brandModifiedName = brandModifiedName;
                }

                public Object getBrandPromIndex() {
                    return brandPromIndex;
                }

                public void setBrandPromIndex(Object brandPromIndex) {
                    this.brandPromIndex = brandPromIndex;
                }

                public int getBrandId() {
                    return brandId;
                }

                public void setBrandId(int brandId) {
                    this.brandId = brandId;
                }

                /**
                 * Returns the String directly, so getBrandLogo().isEmpty() compiles here but
                 * throws a NullPointerException when no logo was set.
                 */
                public String getBrandLogo() {
                    return brandLogo;
                }

                /**
                 * Accepts only a String; copying the Object-typed logo from an ABean needs a cast
                 * or String.valueOf, and the latter turns null into the text "null".
                 */
                public void setBrandLogo(String brandLogo) {
                    this.brandLogo = brandLogo;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public Object getThirdId() {
                    return thirdId;
                }

                public void setThirdId(Object thirdId) {
                    this.thirdId = thirdId;
                }

                public Object getIsCar() {
                    return isCar;
                }

                public void setIsCar(Object isCar) {
                    this.isCar = isCar;
                }

                public Object getStoreName() {
                    return storeName;
                }

                public void setStoreName(Object storeName) {
                    this.storeName = storeName;
                }

                public Object getBrandDelName() {
                    return brandDelName;
                }

                public void setBrandDelName(Object brandDelName) {
                    this.brandDelName = brandDelName;
                }

                public Object getBrandNickname() {
                    return brandNickname;
                }

                public void setBrandNickname(Object brandNickname) {
                    this.brandNickname = brandNickname;
                }

                public Object getBrandSort() {
                    return brandSort;
                }

                public void setBrandSort(Object brandSort) {
                    this.brandSort = brandSort;
                }

                public Object getBrandSeoTitle() {
                    return brandSeoTitle;
                }

                public void setBrandSeoTitle(Object brandSeoTitle) {
                    this.brandSeoTitle = brandSeoTitle;
                }

                public Object getBrandDesc() {
                    return brandDesc;
                }

                public void setBrandDesc(Object brandDesc) {
                    this.brandDesc = brandDesc;
                }

                public Object getBrandSeoDesc() {
                    return brandSeoDesc;
                }

                public void setBrandSeoDesc(Object brandSeoDesc) {
                    this.brandSeoDesc = brandSeoDesc;
                }

                public Object getBrandSeoKeyword() {
                    return brandSeoKeyword;
                }

                public void setBrandSeoKeyword(Object brandSeoKeyword) {
                    this.brandSeoKeyword = brandSeoKeyword;
                }

                public Object getGrandBrandId() {
                    return grandBrandId;
                }

                public void setGrandBrandId(Object grandBrandId) {
                    this.grandBrandId = grandBrandId;
                }

                public Object getBrandDelflag() {
                    return brandDelflag;
                }

                public void setBrandDelflag(Object brandDelflag) {
                    this.brandDelflag = brandDelflag;
                }

                public Object getBrandUrl() {
                    return brandUrl;
                }

                public void setBrandUrl(Object brandUrl) {
                    this.brandUrl = brandUrl;
                }

                public Object getBrandDelTime() {
                    return brandDelTime;
                }

                public void setBrandDelTime(Object brandDelTime) {
                    this.brandDelTime = brandDelTime;
                }

                public Object getPromIndex() {
                    return promIndex;
                }

                public void setPromIndex(Object promIndex) {
                    this.promIndex = promIndex;
                }

                public Object getRateStatus() {
                    return rateStatus;
                }

                public void setRateStatus(Object rateStatus) {
                    this.rateStatus = rateStatus;
                }
            }

            /**
             * Element type of the B list; its field set and types match QBean exactly, yet it is a
             * separate class, so each letter needs its own handling code.
             */
            public static class BBean {

                private Object brandCreateName;
                private Object brandCreateTime;
                private Object brandDelName;
                private Object brandDelTime;
                private Object brandDelflag;
                private Object brandDesc;
                /**
                 * Reads 0 on a new instance because primitive fields start at zero.
                 */
                private int brandId;
                /**
                 * String-typed in this class, as it is in QBean, CBean, SBean, DBean, TBean, JBean
                 * and ZBean.
                 */
                private String brandLogo;
                private Object brandModifiedName;
                private Object brandModifiedTime;
                private String brandName;
                private Object brandNickname;
                private Object brandPromIndex;
                private Object brandSeoDesc;
                private Object brandSeoKeyword;
                private Object brandSeoTitle;
                private Object brandSort;
                private Object brandUrl;
                private Object grandBrandId;
                /**
                 * Object rather than boolean; its truth value depends on the runtime type of
                 * whatever was stored.
                 */
                private Object isCar;
                private Object promIndex;
                /**
                 * Held as an Object; no values or ranges are checked here.
                 */
                private Object rateStatus;
                private Object reason;
                private Object storeName;
                private Object thirdId;

                public Object getReason() {
                    return reason;
                }

                public void setReason(Object reason) {
                    this.reason = reason;
                }

                public Object getBrandCreateName() {
                    return brandCreateName;
                }

                public void setBrandCreateName(Object brandCreateName) {
                    this.brandCreateName = brandCreateName;
                }

                public Object getBrandCreateTime() {
                    return brandCreateTime;
                }

                public void setBrandCreateTime(Object brandCreateTime) {
                    this.brandCreateTime = brandCreateTime;
                }

                public Object getBrandModifiedTime() {
                    return brandModifiedTime;
                }

                public void setBrandModifiedTime(Object brandModifiedTime) {
                    this.brandModifiedTime = brandModifiedTime;
                }

                public Object getBrandModifiedName() {
                    return brandModifiedName;
                }

                public void setBrandModifiedName(Object brandModifiedName) {
                    this.brandModifiedName = brandModifiedName;
                }

                public Object getBrandPromIndex() {
                    return brandPromIndex;
                }

                public void setBrandPromIndex(Object brandPromIndex) {
                    this.brandPromIndex = brandPromIndex;
                }

                public int getBrandId() {
                    return brandId;
                }

                public void setBrandId(int brandId) {
                    this.brandId = brandId;
                }

                /**
                 * Returns the stored String, or null if setBrandLogo was never called.
                 */
                public String getBrandLogo() {
                    return brandLogo;
                }

                /**
                 * Overwrites the logo with the given String, null included.
                 */
                public void setBrandLogo(String brandLogo) {
                    this.brandLogo = brandLogo;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public Object getThirdId() {
                    return thirdId;
                }

                public void setThirdId(Object thirdId) {
                    this.thirdId = thirdId;
                }

                public Object getIsCar() {
                    return isCar;
                }

                public void setIsCar(Object isCar) {
                    this.isCar = isCar;
                }

                public Object getStoreName() {
                    return storeName;
                }

                public void setStoreName(Object storeName) {
                    this.storeName = storeName;
                }

                public Object getBrandDelName() {
                    return brandDelName;
                }

                public void setBrandDelName(Object brandDelName) {
                    this.brandDelName = brandDelName;
                }

                public Object getBrandNickname() {
                    return brandNickname;
                }

                public void setBrandNickname(Object brandNickname) {
                    this.brandNickname = brandNickname;
                }

                public Object getBrandSort() {
                    return brandSort;
                }

                public void setBrandSort(Object brandSort) {
                    this.brandSort = brandSort;
                }

                public Object getBrandSeoTitle() {
                    return brandSeoTitle;
                }

                public void setBrandSeoTitle(Object brandSeoTitle) {
                    this.brandSeoTitle = brandSeoTitle;
                }

                public Object getBrandDesc() {
                    return brandDesc;
                }

                public void setBrandDesc(Object brandDesc) {
                    this.brandDesc = brandDesc;
                }

                public Object getBrandSeoDesc() {
                    return brandSeoDesc;
                }

                public void setBrandSeoDesc(Object brandSeoDesc) {
                    this.brandSeoDesc = brandSeoDesc;
                }

                public Object getBrandSeoKeyword() {
                    return brandSeoKeyword;
                }

                public void setBrandSeoKeyword(Object brandSeoKeyword) {
                    this.brandSeoKeyword = brandSeoKeyword;
                }

                public Object getGrandBrandId() {
                    return grandBrandId;
                }

                public void setGrandBrandId(Object grandBrandId) {
                    this.grandBrandId = grandBrandId;
                }

                public Object getBrandDelflag() {
                    return brandDelflag;
                }

                public void setBrandDelflag(Object brandDelflag) {
                    this.brandDelflag = brandDelflag;
                }

                public Object getBrandUrl() {
                    return brandUrl;
                }

                public void setBrandUrl(Object brandUrl) {
                    this.brandUrl = brandUrl;
                }

                public Object getBrandDelTime() {
                    return brandDelTime;
                }

                public void setBrandDelTime(Object brandDelTime) {
                    this.brandDelTime = brandDelTime;
                }

                public Object getPromIndex() {
                    return promIndex;
                }

                public void setPromIndex(Object promIndex) {
                    this.promIndex = promIndex;
                }

                public Object getRateStatus() {
                    return rateStatus;
                }

                public void setRateStatus(Object rateStatus) {
                    this.rateStatus = rateStatus;
                }
            }

            /**
             * Element type of the C list, with a String brandLogo and the same 25 fields as the
             * other element types.
             */
            public static class CBean {

                private Object brandCreateName;
                private Object brandCreateTime;
                private Object brandDelName;
                private Object brandDelTime;
                private Object brandDelflag;
                private Object brandDesc;
                /**
                 * Primitive id; with two CBean objects both left unset, both read 0, so the id
                 * alone cannot tell them apart.
                 */
                private int brandId;
                /**
                 * A String here, so assigning an Integer or another non-String value does not
                 * compile.
                 */
                private String brandLogo;
                private Object brandModifiedName;
                private Object brandModifiedTime;
                private String brandName;
                private Object brandNickname;
                private Object brandPromIndex;
                private Object brandSeoDesc;
                private Object brandSeoKeyword;
                private Object brandSeoTitle;
                /**
                 * Stored as Object; sorting a list by it means casting to Comparable, and
                 * comparing, say, an Integer with a String that way throws ClassCastException.
                 */
                private Object brandSort;
                private Object brandUrl;
                private Object grandBrandId;
                private Object isCar;
                private Object promIndex;
                private Object rateStatus;
                private Object reason;
                private Object storeName;
                private Object thirdId;

                public Object getReason() {
                    return reason;
                }

                public void setReason(Object reason) {
                    this.reason = reason;
                }

                public Object getBrandCreateName() {
                    return brandCreateName;
                }

                public void setBrandCreateName(Object brandCreateName) {
                    this.brandCreateName = brandCreateName;
                }

                public Object getBrandCreateTime() {
                    return brandCreateTime;
                }

                public void setBrandCreateTime(Object brandCreateTime) {
                    this.brandCreateTime = brandCreateTime;
                }

                public Object getBrandModifiedTime() {
                    return brandModifiedTime;
                }

                public void setBrandModifiedTime(Object brandModifiedTime) {
                    this.brandModifiedTime = brandModifiedTime;
                }

                public Object getBrandModifiedName() {
                    return brandModifiedName;
                }

                public void setBrandModifiedName(Object brandModifiedName) {
                    this.brandModifiedName = brandModifiedName;
                }

                public Object getBrandPromIndex() {
                    return brandPromIndex;
                }

                public void setBrandPromIndex(Object brandPromIndex) {
                    this.brandPromIndex = brandPromIndex;
                }

                public int getBrandId() {
                    return brandId;
                }

                public void setBrandId(int brandId) {
                    this.brandId = brandId;
                }

                /**
                 * Returns the String logo without changing it.
                 */
                public String getBrandLogo() {
                    return brandLogo;
                }

                /**
                 * Stores the logo reference as given; no trimming or URL checking takes place.
                 */
                public void setBrandLogo(String brandLogo) {
                    this.brandLogo = brandLogo;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public Object getThirdId() {
                    return thirdId;
                }

                public void setThirdId(Object thirdId) {
                    this.thirdId = thirdId;
                }

                public Object getIsCar() {
                    return isCar;
                }

                public void setIsCar(Object isCar) {
                    this.isCar = isCar;
                }

                public Object getStoreName() {
                    return storeName;
                }

                public void setStoreName(Object storeName) {
                    this.storeName = storeName;
                }

                public Object getBrandDelName() {
                    return brandDelName;
                }

                public void setBrandDelName(Object brandDelName) {
                    this.brandDelName = brandDelName;
                }

                public Object getBrandNickname() {
                    return brandNickname;
                }

                public void setBrandNickname(Object brandNickname) {
                    this.brandNickname = brandNickname;
                }

                public Object getBrandSort() {
                    return brandSort;
                }

                public void setBrandSort(Object brandSort) {
                    this.brandSort = brandSort;
                }

                public Object getBrandSeoTitle() {
                    return brandSeoTitle;
                }

                public void setBrandSeoTitle(Object brandSeoTitle) {
                    this.brandSeoTitle = brandSeoTitle;
                }

                public Object getBrandDesc() {
                    return brandDesc;
                }

                public void setBrandDesc(Object brandDesc) {
                    this.brandDesc = brandDesc;
                }

                public Object getBrandSeoDesc() {
                    return brandSeoDesc;
                }

                public void setBrandSeoDesc(Object brandSeoDesc) {
                    this.brandSeoDesc = brandSeoDesc;
                }

                public Object getBrandSeoKeyword() {
                    return brandSeoKeyword;
                }

                public void setBrandSeoKeyword(Object brandSeoKeyword) {
                    this.brandSeoKeyword = brandSeoKeyword;
                }

                public Object getGrandBrandId() {
                    return grandBrandId;
                }

                public void setGrandBrandId(Object grandBrandId) {
                    this.grandBrandId = grandBrandId;
                }

                public Object getBrandDelflag() {
                    return brandDelflag;
                }

                public void setBrandDelflag(Object brandDelflag) {
                    this.brandDelflag = brandDelflag;
                }

                public Object getBrandUrl() {
                    return brandUrl;
                }

                public void setBrandUrl(Object brandUrl) {
                    this.brandUrl = brandUrl;
                }

                public Object getBrandDelTime() {
                    return brandDelTime;
                }

                public void setBrandDelTime(Object brandDelTime) {
                    this.brandDelTime = brandDelTime;
                }

                public Object getPromIndex() {
                    return promIndex;
                }

                public void setPromIndex(Object promIndex) {
                    this.promIndex = promIndex;
                }

                public Object getRateStatus() {
                    return rateStatus;
                }

                public void setRateStatus(Object rateStatus) {
                    this.rateStatus = rateStatus;
                }
            }

            /**
             * Element type of the S list; like CBean it has a String brandLogo and Object-typed
             * metadata.
             */
            public static class SBean {

                private Object brandCreateName;
                private Object brandCreateTime;
                private Object brandDelName;
                private Object brandDelTime;
                private Object brandDelflag;
                private Object brandDesc;
                /**
                 * Defaults to 0; setBrandId(0) and never calling it leave the same state.
                 */
                private int brandId;
                /**
                 * String-typed in this class.
                 */
                private String brandLogo;
                private Object brandModifiedName;
                private Object brandModifiedTime;
                private String brandName;
                private Object brandNickname;
                /**
                 * A field separate from promIndex; setting one leaves the other unchanged, and
                 * nothing here keeps them equal.
                 */
                private Object brandPromIndex;
                private Object brandSeoDesc;
                private Object brandSeoKeyword;
                private Object brandSeoTitle;
                /**
                 * Object-typed, so any numeric ordering needs a cast first.
                 */
                private Object brandSort;
                private Object brandUrl;
                private Object grandBrandId;
                private Object isCar;
                private Object promIndex;
                private Object rateStatus;
                private Object reason;
                private Object storeName;
                private Object thirdId;

                public Object getReason() {
                    return reason;
                }

                public void setReason(Object reason) {
                    this.reason = reason;
                }

                public Object getBrandCreateName() {
                    return brandCreateName;
                }

                public void setBrandCreateName(Object brandCreateName) {
                    this.brandCreateName = brandCreateName;
                }

                public Object getBrandCreateTime() {
                    return brandCreateTime;
                }

                public void setBrandCreateTime(Object brandCreateTime) {
                    this.brandCreateTime = brandCreateTime;
                }

                public Object getBrandModifiedTime() {
                    return brandModifiedTime;
                }

                public void setBrandModifiedTime(Object brandModifiedTime) {
                    this.brandModifiedTime = brandModifiedTime;
                }

                public Object getBrandModifiedName() {
                    return brandModifiedName;
                }

                public void setBrandModifiedName(Object brandModifiedName) {
                    this.brandModifiedName = brandModifiedName;
                }

                public Object getBrandPromIndex() {
                    return brandPromIndex;
                }

                public void setBrandPromIndex(Object brandPromIndex) {
                    this.brandPromIndex = brandPromIndex;
                }

                public int getBrandId() {
                    return brandId;
                }

                public void setBrandId(int brandId) {
                    this.brandId = brandId;
                }

                /**
                 * Returns the String logo or null.
                 */
                public String getBrandLogo() {
                    return brandLogo;
                }

                /**
                 * Stores the String logo; passing null clears it.
                 */
                public void setBrandLogo(String brandLogo) {
                    this.brandLogo = brandLogo;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public Object getThirdId() {
                    return thirdId;
                }

                public void setThirdId(Object thirdId) {
                    this.thirdId = thirdId;
                }

                public Object getIsCar() {
                    return isCar;
                }

                public void setIsCar(Object isCar) {
                    this.isCar = isCar;
                }

                public Object getStoreName() {
                    return storeName;
                }

                public void setStoreName(Object storeName) {
                    this.storeName = storeName;
                }

                public Object getBrandDelName() {
                    return brandDelName;
                }

                public void setBrandDelName(Object brandDelName) {
                    this.brandDelName = brandDelName;
                }

                public Object getBrandNickname() {
                    return brandNickname;
                }

                public void setBrandNickname(Object brandNickname) {
                    this.brandNickname = brandNickname;
                }

                public Object getBrandSort() {
                    return brandSort;
                }

                public void setBrandSort(Object brandSort) {
                    this.brandSort = brandSort;
                }

                public Object getBrandSeoTitle() {
                    return brandSeoTitle;
                }

                public void setBrandSeoTitle(Object brandSeoTitle) {
                    this.brandSeoTitle = brandSeoTitle;
                }

                public Object getBrandDesc() {
                    return brandDesc;
                }

                public void setBrandDesc(Object brandDesc) {
                    this.brandDesc = brandDesc;
                }

                public Object getBrandSeoDesc() {
                    return brandSeoDesc;
                }

                public void setBrandSeoDesc(Object brandSeoDesc) {
                    this.brandSeoDesc = brandSeoDesc;
                }

                public Object getBrandSeoKeyword() {
                    return brandSeoKeyword;
                }

                public void setBrandSeoKeyword(Object brandSeoKeyword) {
                    this.brandSeoKeyword = brandSeoKeyword;
                }

                public Object getGrandBrandId() {
                    return grandBrandId;
                }

                public void setGrandBrandId(Object grandBrandId) {
                    this.grandBrandId = grandBrandId;
                }

                public Object getBrandDelflag() {
                    return brandDelflag;
                }

                public void setBrandDelflag(Object brandDelflag) {
                    this.brandDelflag = brandDelflag;
                }

                public Object getBrandUrl() {
                    return brandUrl;
                }

                public void setBrandUrl(Object brandUrl) {
                    this.brandUrl = brandUrl;
                }

                public Object getBrandDelTime() {
                    return brandDelTime;
                }

                public void setBrandDelTime(Object brandDelTime) {
                    this.brandDelTime = brandDelTime;
                }

                public Object getPromIndex() {
                    return promIndex;
                }

                public void setPromIndex(Object promIndex) {
                    this.promIndex = promIndex;
                }

                public Object getRateStatus() {
                    return rateStatus;
                }

                public void setRateStatus(Object rateStatus) {
                    this.rateStatus = rateStatus;
                }
            }

            /**
             * Element type of the D list, with a String brandLogo and 24 other fields matching the
             * other element types.
             */
            public static class DBean {

                private Object brandCreateName;
                private Object brandCreateTime;
                private Object brandDelName;
                private Object brandDelTime;
                private Object brandDelflag;
                private Object brandDesc;
                /**
                 * Primitive int starting at 0.
                 */
                private int brandId;
                /**
                 * String-typed here, so callers read it without casting.
                 */
                private String brandLogo;
                private Object brandModifiedName;
                private Object brandModifiedTime;
                private String brandName;
                private Object brandNickname;
                private Object brandPromIndex;
                private Object brandSeoDesc;
                private Object brandSeoKeyword;
                private Object brandSeoTitle;
                private Object brandSort;
                /**
                 * An Object, not a String, even though brandLogo in this same class is a String; a
                 * caller that needs text checks the runtime type first.
                 */
                private Object brandUrl;
                private Object grandBrandId;
                private Object isCar;
                private Object promIndex;
                private Object rateStatus;
                private Object reason;
                private Object storeName;
                private Object thirdId;

                public Object getReason() {
                    return reason;
                }

                public void setReason(Object reason) {
                    this.reason = reason;
                }

                public Object getBrandCreateName() {
                    return brandCreateName;
                }

                public void setBrandCreateName(Object brandCreateName) {
                    this.brandCreateName = brandCreateName;
                }

                public Object getBrandCreateTime() {
                    return brandCreateTime;
                }

                public void setBrandCreateTime(Object brandCreateTime) {
                    this.brandCreateTime = brandCreateTime;
                }

                public Object getBrandModifiedTime() {
                    return brandModifiedTime;
                }

                public void setBrandModifiedTime(Object brandModifiedTime) {
                    this.brandModifiedTime = brandModifiedTime;
                }

                public Object getBrandModifiedName() {
                    return brandModifiedName;
                }

                public void setBrandModifiedName(Object brandModifiedName) {
                    this.brandModifiedName = brandModifiedName;
                }

                public Object getBrandPromIndex() {
                    return brandPromIndex;
                }

                public void setBrandPromIndex(Object brandPromIndex) {
                    this.brandPromIndex = brandPromIndex;
                }

                public int getBrandId() {
                    return brandId;
                }

                public void setBrandId(int brandId) {
                    this.brandId = brandId;
                }

                /**
                 * Returns the String exactly as last set.
                 */
                public String getBrandLogo() {
                    return brandLogo;
                }

                /**
                 * Replaces the logo; the previous String is simply dropped.
                 */
                public void setBrandLogo(String brandLogo) {
                    this.brandLogo = brandLogo;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public Object getThirdId() {
                    return thirdId;
                }

                public void setThirdId(Object thirdId) {
                    this.thirdId = thirdId;
                }

                public Object getIsCar() {
                    return isCar;
                }

                public void setIsCar(Object isCar) {
                    this.isCar = isCar;
                }

                public Object getStoreName() {
                    return storeName;
                }

                public void setStoreName(Object storeName) {
                    this.storeName = storeName;
                }

                public Object getBrandDelName() {
                    return brandDelName;
                }

                public void setBrandDelName(Object brandDelName) {
                    this.brandDelName = brandDelName;
                }

                public Object getBrandNickname() {
                    return brandNickname;
                }

                public void setBrandNickname(Object brandNickname) {
                    this.brandNickname = brandNickname;
                }

                public Object getBrandSort() {
                    return brandSort;
                }

                public void setBrandSort(Object brandSort) {
                    this.brandSort = brandSort;
                }

                public Object getBrandSeoTitle() {
                    return brandSeoTitle;
                }

                public void setBrandSeoTitle(Object brandSeoTitle) {
                    this.brandSeoTitle = brandSeoTitle;
                }

                public Object getBrandDesc() {
                    return brandDesc;
                }

                public void setBrandDesc(Object brandDesc) {
                    this.brandDesc = brandDesc;
                }

                public Object getBrandSeoDesc() {
                    return brandSeoDesc;
                }

                public void setBrandSeoDesc(Object brandSeoDesc) {
                    this.brandSeoDesc = brandSeoDesc;
                }

                public Object getBrandSeoKeyword() {
                    return brandSeoKeyword;
                }

                public void setBrandSeoKeyword(Object brandSeoKeyword) {
                    this.brandSeoKeyword = brandSeoKeyword;
                }

                public Object getGrandBrandId() {
                    return grandBrandId;
                }

                public void setGrandBrandId(Object grandBrandId) {
                    this.grandBrandId = grandBrandId;
                }

                public Object getBrandDelflag() {
                    return brandDelflag;
                }

                public void setBrandDelflag(Object brandDelflag) {
                    this.brandDelflag = brandDelflag;
                }

                public Object getBrandUrl() {
                    return brandUrl;
                }

                public void setBrandUrl(Object brandUrl) {
                    this.brandUrl = brandUrl;
                }

                public Object getBrandDelTime() {
                    return brandDelTime;
                }

                public void setBrandDelTime(Object brandDelTime) {
                    this.brandDelTime = brandDelTime;
                }

                public Object getPromIndex() {
                    return promIndex;
                }

                public void setPromIndex(Object promIndex) {
                    this.promIndex = promIndex;
                }

                public Object getRateStatus() {
                    return rateStatus;
                }

                public void setRateStatus(Object rateStatus) {
                    this.rateStatus = rateStatus;
                }
            }

            /**
             * Element type of the T list, with a String brandLogo and the same shape as DBean.
             */
            public static class TBean {

                private Object brandCreateName;
                private Object brandCreateTime;
                private Object brandDelName;
                private Object brandDelTime;
                private Object brandDelflag;
                private Object brandDesc;
                /**
                 * An int that reads 0 until set.
                 */
                private int brandId;
                /**
                 * String-typed in this class.
                 */
                private String brandLogo;
                private Object brandModifiedName;
                private Object brandModifiedTime;
                private String brandName;
                private Object brandNickname;
                private Object brandPromIndex;
                private Object brandSeoDesc;
                private Object brandSeoKeyword;
                private Object brandSeoTitle;
                private Object brandSort;
                private Object brandUrl;
                private Object grandBrandId;
                private Object isCar;
                private Object promIndex;
                private Object rateStatus;
                /**
                 * An Object that no method in this class reads or sets other than its own getter
                 * and setter.
                 */
                private Object reason;
                /**
                 * Object-typed, so even if the stored value is text, reading it takes a cast.
                 */
                private Object storeName;
                private Object thirdId;

                public Object getReason() {
                    return reason;
                }

                public void setReason(Object reason) {
                    this.reason = reason;
                }

                public Object getBrandCreateName() {
                    return brandCreateName;
                }

                public void setBrandCreateName(Object brandCreateName) {
                    this.brandCreateName = brandCreateName;
                }

                public Object getBrandCreateTime() {
                    return brandCreateTime;
                }

                public void setBrandCreateTime(Object brandCreateTime) {
                    this.brandCreateTime = brandCreateTime;
                }

                public Object getBrandModifiedTime() {
                    return brandModifiedTime;
                }

                public void setBrandModifiedTime(Object brandModifiedTime) {
                    this.brandModifiedTime = brandModifiedTime;
                }

                public Object getBrandModifiedName() {
                    return brandModifiedName;
                }

                public void setBrandModifiedName(Object brandModifiedName) {
                    this.brandModifiedName = brandModifiedName;
                }

                public Object getBrandPromIndex() {
                    return brandPromIndex;
                }

                public void setBrandPromIndex(Object brandPromIndex) {
                    this.brandPromIndex = brandPromIndex;
                }

                public int getBrandId() {
                    return brandId;
                }

                public void setBrandId(int brandId) {
                    this.brandId = brandId;
                }

                /**
                 * Returns the stored String or null.
                 */
                public String getBrandLogo() {
                    return brandLogo;
                }

                /**
                 * Stores the String as given, with no check.
                 */
                public void setBrandLogo(String brandLogo) {
                    this.brandLogo = brandLogo;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public Object getThirdId() {
                    return thirdId;
                }

                public void setThirdId(Object thirdId) {
                    this.thirdId = thirdId;
                }

                public Object getIsCar() {
                    return isCar;
                }

                public void setIsCar(Object isCar) {
                    this.isCar = isCar;
                }

                public Object getStoreName() {
                    return storeName;
                }

                public void setStoreName(Object storeName) {
                    this.storeName = storeName;
                }

                public Object getBrandDelName() {
                    return brandDelName;
                }

                public void setBrandDelName(Object brandDelName) {
                    this.brandDelName = brandDelName;
                }

                public Object getBrandNickname() {
                    return brandNickname;
                }

                public void setBrandNickname(Object brandNickname) {
                    this.brandNickname = brandNickname;
                }

                public Object getBrandSort() {
                    return brandSort;
                }

                public void setBrandSort(Object brandSort) {
                    this.brandSort = brandSort;
                }

                public Object getBrandSeoTitle() {
                    return brandSeoTitle;
                }

                public void setBrandSeoTitle(Object brandSeoTitle) {
                    this.brandSeoTitle = brandSeoTitle;
                }

                public Object getBrandDesc() {
                    return brandDesc;
                }

                public void setBrandDesc(Object brandDesc) {
                    this.brandDesc = brandDesc;
                }

                public Object getBrandSeoDesc() {
                    return brandSeoDesc;
                }

                public void setBrandSeoDesc(Object brandSeoDesc) {
                    this.brandSeoDesc = brandSeoDesc;
                }

                public Object getBrandSeoKeyword() {
                    return brandSeoKeyword;
                }

                public void setBrandSeoKeyword(Object brandSeoKeyword) {
                    this.brandSeoKeyword = brandSeoKeyword;
                }

                public Object getGrandBrandId() {
                    return grandBrandId;
                }

                public void setGrandBrandId(Object grandBrandId) {
                    this.grandBrandId = grandBrandId;
                }

                public Object getBrandDelflag() {
                    return brandDelflag;
                }

                public void setBrandDelflag(Object brandDelflag) {
                    this.brandDelflag = brandDelflag;
                }

                public Object getBrandUrl() {
                    return brandUrl;
                }

                public void setBrandUrl(Object brandUrl) {
                    this.brandUrl = brandUrl;
                }

                public Object getBrandDelTime() {
                    return brandDelTime;
                }

                public void setBrandDelTime(Object brandDelTime) {
                    this.brandDelTime = brandDelTime;
                }

                public Object getPromIndex() {
                    return promIndex;
                }

                public void setPromIndex(Object promIndex) {
                    this.promIndex = promIndex;
                }

                public Object getRateStatus() {
                    return rateStatus;
                }

                public void setRateStatus(Object rateStatus) {
                    this.rateStatus = rateStatus;
                }
            }

            /**
             * Element type of the G list. Its brandLogo is an Object, as in ABean, HBean and
             * YBean, so reading logos from G elements takes a different path from the eight
             * String-typed lists.
             */
            public static class GBean {

                private Object brandCreateName;
                private Object brandCreateTime;
                private Object brandDelName;
                private Object brandDelTime;
                private Object brandDelflag;
                private Object brandDesc;
                /**
                 * Primitive id reading 0 until setBrandId runs.
                 */
                private int brandId;
                /**
                 * Object here, so the stored value may have any runtime type.
                 */
                private Object brandLogo;
                private Object brandModifiedName;
                private Object brandModifiedTime;
                private String brandName;
                private Object brandNickname;
                private Object brandPromIndex;
                private Object brandSeoDesc;
                private Object brandSeoKeyword;
                private Object brandSeoTitle;
                private Object brandSort;
                private Object brandUrl;
                private Object grandBrandId;
                private Object isCar;
                private Object promIndex;
                private Object rateStatus;
                private Object reason;
                private Object storeName;
                private Object thirdId;

                public Object getReason() {
                    return reason;
                }

                public void setReason(Object reason) {
                    this.reason = reason;
                }

                public Object getBrandCreateName() {
                    return brandCreateName;
                }

                public void setBrandCreateName(Object brandCreateName) {
                    this.brandCreateName = brandCreateName;
                }

                public Object getBrandCreateTime() {
                    return brandCreateTime;
                }

                public void setBrandCreateTime(Object brandCreateTime) {
                    this.brandCreateTime = brandCreateTime;
                }

                public Object getBrandModifiedTime() {
                    return brandModifiedTime;
                }

                public void setBrandModifiedTime(Object brandModifiedTime) {
                    this.brandModifiedTime = brandModifiedTime;
                }

                public Object getBrandModifiedName() {
                    return brandModifiedName;
                }

                public void setBrandModifiedName(Object brandModifiedName) {
                    this.brandModifiedName = brandModifiedName;
                }

                public Object getBrandPromIndex() {
                    return brandPromIndex;
                }

                public void setBrandPromIndex(Object brandPromIndex) {
                    this.brandPromIndex = brandPromIndex;
                }

                public int getBrandId() {
                    return brandId;
                }

                public void setBrandId(int brandId) {
                    this.brandId = brandId;
                }

                /**
                 * Returns Object; a caller treating it as text checks instanceof String first.
                 */
                public Object getBrandLogo() {
                    return brandLogo;
                }

                /**
                 * Accepts any object, so this setter does not catch a value of the wrong type; a
                 * failure shows up only when a reader casts it.
                 */
                public void setBrandLogo(Object brandLogo) {
                    this.brandLogo = brandLogo;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public Object getThirdId() {
                    return thirdId;
                }

                public void setThirdId(Object thirdId) {
                    this.thirdId = thirdId;
                }

                public Object getIsCar() {
                    return isCar;
                }

                public void setIsCar(Object isCar) {
                    this.isCar = isCar;
                }

                public Object getStoreName() {
                    return storeName;
                }

                public void setStoreName(Object storeName) {
                    this.storeName = storeName;
                }

                public Object getBrandDelName() {
                    return brandDelName;
                }

                public void setBrandDelName(Object brandDelName) {
                    this.brandDelName = brandDelName;
                }

                public Object getBrandNickname() {
                    return brandNickname;
                }

                public void setBrandNickname(Object brandNickname) {
                    this.brandNickname = brandNickname;
                }

                public Object getBrandSort() {
                    return brandSort;
                }

                public void setBrandSort(Object brandSort) {
                    this.brandSort = brandSort;
                }

                public Object getBrandSeoTitle() {
                    return brandSeoTitle;
                }

                public void setBrandSeoTitle(Object brandSeoTitle) {
                    this.brandSeoTitle = brandSeoTitle;
                }

                public Object getBrandDesc() {
                    return brandDesc;
                }

                public void setBrandDesc(Object brandDesc) {
                    this.brandDesc = brandDesc;
                }

                public Object getBrandSeoDesc() {
                    return brandSeoDesc;
                }

                public void setBrandSeoDesc(Object brandSeoDesc) {
                    this.brandSeoDesc = brandSeoDesc;
                }

                public Object getBrandSeoKeyword() {
                    return brandSeoKeyword;
                }

                public void setBrandSeoKeyword(Object brandSeoKeyword) {
                    this.brandSeoKeyword = brandSeoKeyword;
                }

                public Object getGrandBrandId() {
                    return grandBrandId;
                }

                public void setGrandBrandId(Object grandBrandId) {
                    this.grandBrandId = grandBrandId;
                }

                public Object getBrandDelflag() {
                    return brandDelflag;
                }

                public void setBrandDelflag(Object brandDelflag) {
                    this.brandDelflag = brandDelflag;
                }

                public Object getBrandUrl() {
                    return brandUrl;
                }

                public void setBrandUrl(Object brandUrl) {
                    this.brandUrl = brandUrl;
                }

                public Object getBrandDelTime() {
                    return brandDelTime;
                }

                public void setBrandDelTime(Object brandDelTime) {
                    this.brandDelTime = brandDelTime;
                }

                public Object getPromIndex() {
                    return promIndex;
                }

                public void setPromIndex(Object promIndex) {
                    this.promIndex = promIndex;
                }

                public Object getRateStatus() {
                    return rateStatus;
                }

                public void setRateStatus(Object rateStatus) {
                    this.rateStatus = rateStatus;
                }
            }

            /**
             * Element type of the H list; it matches GBean field for field, including the Object
             * brandLogo, but is a distinct class.
             */
            public static class HBean {

                private Object brandCreateName;
                private Object brandCreateTime;
                private Object brandDelName;
                private Object brandDelTime;
                private Object brandDelflag;
                private Object brandDesc;
                /**
                 * Primitive id, 0 by default.
                 */
                private int brandId;
                /**
                 * Object-typed, as in GBean and YBean.
                 */
                private Object brandLogo;
                private Object brandModifiedName;
                private Object brandModifiedTime;
                private String brandName;
                private Object brandNickname;
                private Object brandPromIndex;
                private Object brandSeoDesc;
                private Object brandSeoKeyword;
                private Object brandSeoTitle;
                private Object brandSort;
                private Object brandUrl;
                private Object grandBrandId;
                private Object isCar;
                private Object promIndex;
                private Object rateStatus;
                private Object reason;
                private Object storeName;
                private Object thirdId;

                public Object getReason() {
                    return reason;
                }

                public void setReason(Object reason) {
                    this.reason = reason;
                }

                public Object getBrandCreateName() {
                    return brandCreateName;
                }

                public void setBrandCreateName(Object brandCreateName) {
                    this.brandCreateName = brandCreateName;
                }

                public Object getBrandCreateTime() {
                    return brandCreateTime;
                }

                public void setBrandCreateTime(Object brandCreateTime) {
                    this.brandCreateTime = brandCreateTime;
                }

                public Object getBrandModifiedTime() {
                    return brandModifiedTime;
                }

                public void setBrandModifiedTime(Object brandModifiedTime) {
                    this.brandModifiedTime = brandModifiedTime;
                }

                public Object getBrandModifiedName() {
                    return brandModifiedName;
                }

                public void setBrandModifiedName(Object brandModifiedName) {
                    this.brandModifiedName = brandModifiedName;
                }

                public Object getBrandPromIndex() {
                    return brandPromIndex;
                }

                public void setBrandPromIndex(Object brandPromIndex) {
                    this.brandPromIndex = brandPromIndex;
                }

                public int getBrandId() {
                    return brandId;
                }

                public void setBrandId(int brandId) {
                    this.brandId = brandId;
                }

                /**
                 * Returns whatever object was stored, or null.
                 */
                public Object getBrandLogo() {
                    return brandLogo;
                }

                /**
                 * Stores any object as the logo with no type check.
                 */
                public void setBrandLogo(Object brandLogo) {
                    this.brandLogo = brandLogo;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public Object getThirdId() {
                    return thirdId;
                }

                public void setThirdId(Object thirdId) {
                    this.thirdId = thirdId;
                }

                public Object getIsCar() {
                    return isCar;
                }

                public void setIsCar(Object isCar) {
                    this.isCar = isCar;
                }

                public Object getStoreName() {
                    return storeName;
                }

                public void setStoreName(Object storeName) {
                    this.storeName = storeName;
                }

                public Object getBrandDelName() {
                    return brandDelName;
                }

                public void setBrandDelName(Object brandDelName) {
                    this.brandDelName = brandDelName;
                }

                public Object getBrandNickname() {
                    return brandNickname;
                }

                public void setBrandNickname(Object brandNickname) {
                    this.brandNickname = brandNickname;
                }

                public Object getBrandSort() {
                    return brandSort;
                }

                public void setBrandSort(Object brandSort) {
                    this.brandSort = brandSort;
                }

                public Object getBrandSeoTitle() {
                    return brandSeoTitle;
                }

                public void setBrandSeoTitle(Object brandSeoTitle) {
                    this.brandSeoTitle = brandSeoTitle;
                }

                public Object getBrandDesc() {
                    return brandDesc;
                }

                public void setBrandDesc(Object brandDesc) {
                    this.brandDesc = brandDesc;
                }

                public Object getBrandSeoDesc() {
                    return brandSeoDesc;
                }

                public void setBrandSeoDesc(Object brandSeoDesc) {
                    this.brandSeoDesc = brandSeoDesc;
                }

                public Object getBrandSeoKeyword() {
                    return brandSeoKeyword;
                }

                public void setBrandSeoKeyword(Object brandSeoKeyword) {
                    this.brandSeoKeyword = brandSeoKeyword;
                }

                public Object getGrandBrandId() {
                    return grandBrandId;
                }

                public void setGrandBrandId(Object grandBrandId) {
                    this.grandBrandId = grandBrandId;
                }

                public Object getBrandDelflag() {
                    return brandDelflag;
                }

                public void setBrandDelflag(Object brandDelflag) {
                    this.brandDelflag = brandDelflag;
                }

                public Object getBrandUrl() {
                    return brandUrl;
                }

                public void setBrandUrl(Object brandUrl) {
                    this.brandUrl = brandUrl;
                }

                public Object getBrandDelTime() {
                    return brandDelTime;
                }

                public void setBrandDelTime(Object brandDelTime) {
                    this.brandDelTime = brandDelTime;
                }

                public Object getPromIndex() {
                    return promIndex;
                }

                public void setPromIndex(Object promIndex) {
                    this.promIndex = promIndex;
                }

                public Object getRateStatus() {
                    return rateStatus;
                }

                public void setRateStatus(Object rateStatus) {
                    this.rateStatus = rateStatus;
                }
            }

            /**
             * Element type of the Y list, the last of the four element types with an Object-typed
             * brandLogo.
             */
            public static class YBean {

                private Object brandCreateName;
                private Object brandCreateTime;
                private Object brandDelName;
                private Object brandDelTime;
                private Object brandDelflag;
                private Object brandDesc;
                /**
                 * An int that starts at 0; the getter can never return null.
                 */
                private int brandId;
                /**
                 * Object-typed, like the logo fields in ABean, GBean and HBean.
                 */
                private Object brandLogo;
                private Object brandModifiedName;
                private Object brandModifiedTime;
                private String brandName;
                private Object brandNickname;
                private Object brandPromIndex;
                private Object brandSeoDesc;
                private Object brandSeoKeyword;
                private Object brandSeoTitle;
                private Object brandSort;
                private Object brandUrl;
                private Object grandBrandId;
                private Object isCar;
                private Object promIndex;
                private Object rateStatus;
                private Object reason;
                private Object storeName;
                private Object thirdId;

                public Object getReason() {
                    return reason;
                }

                public void setReason(Object reason) {
                    this.reason = reason;
                }

                public Object getBrandCreateName() {
                    return brandCreateName;
                }

                public void setBrandCreateName(Object brandCreateName) {
                    this.brandCreateName = brandCreateName;
                }

                public Object getBrandCreateTime() {
                    return brandCreateTime;
                }

                public void setBrandCreateTime(Object brandCreateTime) {
                    this.brandCreateTime = brandCreateTime;
                }

                public Object getBrandModifiedTime() {
                    return brandModifiedTime;
                }

                public void setBrandModifiedTime(Object brandModifiedTime) {
                    this.brandModifiedTime = brandModifiedTime;
                }

                public Object getBrandModifiedName() {
                    return brandModifiedName;
                }

                public void setBrandModifiedName(Object brandModifiedName) {
                    this.brandModifiedName = brandModifiedName;
                }

                public Object getBrandPromIndex() {
                    return brandPromIndex;
                }

                public void setBrandPromIndex(Object brandPromIndex) {
                    this.brandPromIndex = brandPromIndex;
                }

                public int getBrandId() {
                    return brandId;
                }

                public void setBrandId(int brandId) {
                    this.brandId = brandId;
                }

                /**
                 * Returns the stored object; casting it to String fails with ClassCastException if
                 * something other than a String was set.
                 */
                public Object getBrandLogo() {
                    return brandLogo;
                }

                /**
                 * Takes any object, so a list mixing String logos with other types is possible
                 * here.
                 */
                public void setBrandLogo(Object brandLogo) {
                    this.brandLogo = brandLogo;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public Object getThirdId() {
                    return thirdId;
                }

                public void setThirdId(Object thirdId) {
                    this.thirdId = thirdId;
                }

                public Object getIsCar() {
                    return isCar;
                }

                public void setIsCar(Object isCar) {
                    this.isCar = isCar;
                }

                public Object getStoreName() {
                    return storeName;
                }

                public void setStoreName(Object storeName) {
                    this.storeName = storeName;
                }

                public Object getBrandDelName() {
                    return brandDelName;
                }

                public void setBrandDelName(Object brandDelName) {
                    this.brandDelName = brandDelName;
                }

                public Object getBrandNickname() {
                    return brandNickname;
                }

                public void setBrandNickname(Object brandNickname) {
                    this.brandNickname = brandNickname;
                }

                public Object getBrandSort() {
                    return brandSort;
                }

                public void setBrandSort(Object brandSort) {
                    this.brandSort = brandSort;
                }

                public Object getBrandSeoTitle() {
                    return brandSeoTitle;
                }

                public void setBrandSeoTitle(Object brandSeoTitle) {
                    this.brandSeoTitle = brandSeoTitle;
                }

                public Object getBrandDesc() {
                    return brandDesc;
                }

                public void setBrandDesc(Object brandDesc) {
                    this.brandDesc = brandDesc;
                }

                public Object getBrandSeoDesc() {
                    return brandSeoDesc;
                }

                public void setBrandSeoDesc(Object brandSeoDesc) {
                    this.brandSeoDesc = brandSeoDesc;
                }

                public Object getBrandSeoKeyword() {
                    return brandSeoKeyword;
                }

                public void setBrandSeoKeyword(Object brandSeoKeyword) {
                    this.brandSeoKeyword = brandSeoKeyword;
                }

                public Object getGrandBrandId() {
                    return grandBrandId;
                }

                public void setGrandBrandId(Object grandBrandId) {
                    this.grandBrandId = grandBrandId;
                }

                public Object getBrandDelflag() {
                    return brandDelflag;
                }

                public void setBrandDelflag(Object brandDelflag) {
                    this.brandDelflag = brandDelflag;
                }

                public Object getBrandUrl() {
                    return brandUrl;
                }

                public void setBrandUrl(Object brandUrl) {
                    this.brandUrl = brandUrl;
                }

                public Object getBrandDelTime() {
                    return brandDelTime;
                }

                public void setBrandDelTime(Object brandDelTime) {
                    this.brandDelTime = brandDelTime;
                }

                public Object getPromIndex() {
                    return promIndex;
                }

                public void setPromIndex(Object promIndex) {
                    this.promIndex = promIndex;
                }

                public Object getRateStatus() {
                    return rateStatus;
                }

                public void setRateStatus(Object rateStatus) {
                    this.rateStatus = rateStatus;
                }
            }

            /**
             * Element type of the J list, with a String brandLogo like QBean and ZBean.
             */
            public static class JBean {

                private Object brandCreateName;
                private Object brandCreateTime;
                private Object brandDelName;
                private Object brandDelTime;
                private Object brandDelflag;
                private Object brandDesc;
                /**
                 * Primitive int whose default is 0.
                 */
                private int brandId;
                /**
                 * String-typed in this class.
                 */
                private String brandLogo;
                private Object brandModifiedName;
                private Object brandModifiedTime;
                private String brandName;
                private Object brandNickname;
                private Object brandPromIndex;
                private Object brandSeoDesc;
                private Object brandSeoKeyword;
                private Object brandSeoTitle;
                private Object brandSort;
                private Object brandUrl;
                private Object grandBrandId;
                private Object isCar;
                private Object promIndex;
                private Object rateStatus;
                private Object reason;
                private Object storeName;
                private Object thirdId;

                public Object getReason() {
                    return reason;
                }

                public void setReason(Object reason) {
                    this.reason = reason;
                }

                public Object getBrandCreateName() {
                    return brandCreateName;
                }

                public void setBrandCreateName(Object brandCreateName) {
                    this.brandCreateName = brandCreateName;
                }

                public Object getBrandCreateTime() {
                    return brandCreateTime;
                }

                public void setBrandCreateTime(Object brandCreateTime) {
                    this.brandCreateTime = brandCreateTime;
                }

                public Object getBrandModifiedTime() {
                    return brandModifiedTime;
                }

                public void setBrandModifiedTime(Object brandModifiedTime) {
                    this.brandModifiedTime = brandModifiedTime;
                }

                public Object getBrandModifiedName() {
                    return brandModifiedName;
                }

                public void setBrandModifiedName(Object brandModifiedName) {
                    this.brandModifiedName = brandModifiedName;
                }

                public Object getBrandPromIndex() {
                    return brandPromIndex;
                }

                public void setBrandPromIndex(Object brandPromIndex) {
                    this.brandPromIndex = brandPromIndex;
                }

                public int getBrandId() {
                    return brandId;
                }

                public void setBrandId(int brandId) {
                    this.brandId = brandId;
                }

                /**
                 * Returns the String or null.
                 */
                public String getBrandLogo() {
                    return brandLogo;
                }

                /**
                 * Stores the String reference unchanged.
                 */
                public void setBrandLogo(String brandLogo) {
                    this.brandLogo = brandLogo;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public Object getThirdId() {
                    return thirdId;
                }

                public void setThirdId(Object thirdId) {
                    this.thirdId = thirdId;
                }

                public Object getIsCar() {
                    return isCar;
                }

                public void setIsCar(Object isCar) {
                    this.isCar = isCar;
                }

                public Object getStoreName() {
                    return storeName;
                }

                public void setStoreName(Object storeName) {
                    this.storeName = storeName;
                }

                public Object getBrandDelName() {
                    return brandDelName;
                }

                public void setBrandDelName(Object brandDelName) {
                    this.brandDelName = brandDelName;
                }

                public Object getBrandNickname() {
                    return brandNickname;
                }

                public void setBrandNickname(Object brandNickname) {
                    this.brandNickname = brandNickname;
                }

                public Object getBrandSort() {
                    return brandSort;
                }

                public void setBrandSort(Object brandSort) {
                    this.brandSort = brandSort;
                }

                public Object getBrandSeoTitle() {
                    return brandSeoTitle;
                }

                public void setBrandSeoTitle(Object brandSeoTitle) {
                    this.brandSeoTitle = brandSeoTitle;
                }

                public Object getBrandDesc() {
                    return brandDesc;
                }

                public void setBrandDesc(Object brandDesc) {
                    this.brandDesc = brandDesc;
                }

                public Object getBrandSeoDesc() {
                    return brandSeoDesc;
                }

                public void setBrandSeoDesc(Object brandSeoDesc) {
                    this.brandSeoDesc = brandSeoDesc;
                }

                public Object getBrandSeoKeyword() {
                    return brandSeoKeyword;
                }

                public void setBrandSeoKeyword(Object brandSeoKeyword) {
                    this.brandSeoKeyword = brandSeoKeyword;
                }

                public Object getGrandBrandId() {
                    return grandBrandId;
                }

                public void setGrandBrandId(Object grandBrandId) {
                    this.grandBrandId = grandBrandId;
                }

                public Object getBrandDelflag() {
                    return brandDelflag;
                }

                public void setBrandDelflag(Object brandDelflag) {
                    this.brandDelflag = brandDelflag;
                }

                public Object getBrandUrl() {
                    return brandUrl;
                }

                public void setBrandUrl(Object brandUrl) {
                    this.brandUrl = brandUrl;
                }

                public Object getBrandDelTime() {
                    return brandDelTime;
                }

                public void setBrandDelTime(Object brandDelTime) {
                    this.brandDelTime = brandDelTime;
                }

                public Object getPromIndex() {
                    return promIndex;
                }

                public void setPromIndex(Object promIndex) {
                    this.promIndex = promIndex;
                }

                public Object getRateStatus() {
                    return rateStatus;
                }

                public void setRateStatus(Object rateStatus) {
                    this.rateStatus = rateStatus;
                }
            }

            /**
             * Element type of the Z list, the last of the twelve; it has a String brandLogo and
             * the same 25 fields as the rest.
             */
            public static class ZBean {

                private Object brandCreateName;
                private Object brandCreateTime;
                private Object brandDelName;
                private Object brandDelTime;
                private Object brandDelflag;
                private Object brandDesc;
                /**
                 * Primitive id defaulting to 0.
                 */
                private int brandId;
                /**
                 * String-typed here.
                 */
                private String brandLogo;
                private Object brandModifiedName;
                private Object brandModifiedTime;
                private String brandName;
                private Object brandNickname;
                private Object brandPromIndex;
                private Object brandSeoDesc;
                private Object brandSeoKeyword;
                private Object brandSeoTitle;
                private Object brandSort;
                private Object brandUrl;
                private Object grandBrandId;
                private Object isCar;
                private Object promIndex;
                private Object rateStatus;
                private Object reason;
                private Object storeName;
                private Object thirdId;

                public Object getReason() {
                    return reason;
                }

                public void setReason(Object reason) {
                    this.reason = reason;
                }

                public Object getBrandCreateName() {
                    return brandCreateName;
                }

                public void setBrandCreateName(Object brandCreateName) {
                    this.brandCreateName = brandCreateName;
                }

                public Object getBrandCreateTime() {
                    return brandCreateTime;
                }

                public void setBrandCreateTime(Object brandCreateTime) {
                    this.brandCreateTime = brandCreateTime;
                }

                public Object getBrandModifiedTime() {
                    return brandModifiedTime;
                }

                public void setBrandModifiedTime(Object brandModifiedTime) {
                    this.brandModifiedTime = brandModifiedTime;
                }

                public Object getBrandModifiedName() {
                    return brandModifiedName;
                }

                public void setBrandModifiedName(Object brandModifiedName) {
                    this.brandModifiedName = brandModifiedName;
                }

                public Object getBrandPromIndex() {
                    return brandPromIndex;
                }

                public void setBrandPromIndex(Object brandPromIndex) {
                    this.brandPromIndex = brandPromIndex;
                }

                public int getBrandId() {
                    return brandId;
                }

                public void setBrandId(int brandId) {
                    this.brandId = brandId;
                }

                /**
                 * Returns the stored String logo.
                 */
                public String getBrandLogo() {
                    return brandLogo;
                }

                /**
                 * Replaces the logo String; null is accepted.
                 */
                public void setBrandLogo(String brandLogo) {
                    this.brandLogo = brandLogo;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public Object getThirdId() {
                    return thirdId;
                }

                public void setThirdId(Object thirdId) {
                    this.thirdId = thirdId;
                }

                public Object getIsCar() {
                    return isCar;
                }

                public void setIsCar(Object isCar) {
                    this.isCar = isCar;
                }

                public Object getStoreName() {
                    return storeName;
                }

                public void setStoreName(Object storeName) {
                    this.storeName = storeName;
                }

                public Object getBrandDelName() {
                    return brandDelName;
                }

                public void setBrandDelName(Object brandDelName) {
                    this.brandDelName = brandDelName;
                }

                public Object getBrandNickname() {
                    return brandNickname;
                }

                public void setBrandNickname(Object brandNickname) {
                    this.brandNickname = brandNickname;
                }

                public Object getBrandSort() {
                    return brandSort;
                }

                public void setBrandSort(Object brandSort) {
                    this.brandSort = brandSort;
                }

                public Object getBrandSeoTitle() {
                    return brandSeoTitle;
                }

                public void setBrandSeoTitle(Object brandSeoTitle) {
                    this.brandSeoTitle = brandSeoTitle;
                }

                public Object getBrandDesc() {
                    return brandDesc;
                }

                public void setBrandDesc(Object brandDesc) {
                    this.brandDesc = brandDesc;
                }

                public Object getBrandSeoDesc() {
                    return brandSeoDesc;
                }

                public void setBrandSeoDesc(Object brandSeoDesc) {
                    this.brandSeoDesc = brandSeoDesc;
                }

                public Object getBrandSeoKeyword() {
                    return brandSeoKeyword;
                }

                public void setBrandSeoKeyword(Object brandSeoKeyword) {
                    this.brandSeoKeyword = brandSeoKeyword;
                }

                public Object getGrandBrandId() {
                    return grandBrandId;
                }

                public void setGrandBrandId(Object grandBrandId) {
                    this.grandBrandId = grandBrandId;
                }

                public Object getBrandDelflag() {
                    return brandDelflag;
                }

                public void setBrandDelflag(Object brandDelflag) {
                    this.brandDelflag = brandDelflag;
                }

                public Object getBrandUrl() {
                    return brandUrl;
                }

                public void setBrandUrl(Object brandUrl) {
                    this.brandUrl = brandUrl;
                }

                public Object getBrandDelTime() {
                    return brandDelTime;
                }

                public void setBrandDelTime(Object brandDelTime) {
                    this.brandDelTime = brandDelTime;
                }

                public Object getPromIndex() {
                    return promIndex;
                }

                public void setPromIndex(Object promIndex) {
                    this.promIndex = promIndex;
                }

                public Object getRateStatus() {
                    return rateStatus;
                }

                /**
                 * Last setter in the class; like the others it stores the value by reference with
                 * no conversion.
                 */
                public void setRateStatus(Object rateStatus) {
                    this.rateStatus = rateStatus;
                }
            }
        }
    }
}
