/*
 * Keeps the flag as text, so it must be compared with "0" or "1" as strings, not as numbers.
 */
package com.cytetra.vehiclenetstore.bean;

/**
 * 服务页是否显示金融服务：data.serve 为 "0" 或 "1"
 */
public class ServieceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String serve;

        public String getServe() {
            return serve;
        }
    }
}
