package com.solnevel.ktxcore.data.models;

/**
 * The addresses the app should use (en 1 or 2; else the message m).
 */
public class ResponseDns extends ResponseApiCorto {

    private Dns dns;

    public Dns getDns() {
        return dns;
    }

    /**
     * Images img, image upload sImgU, geocoder dnsD, mirror dnsE and notifications dnsN.
     */
    public static class Dns {

        private String img;
        private String sImgU;
        private String dnsD;
        private String dnsE;
        private String dnsN;

        public String getImg() {
            return img;
        }

        public String getsImgU() {
            return sImgU;
        }

        public String getDnsD() {
            return dnsD;
        }

        public String getDnsE() {
            return dnsE;
        }

        public String getDnsN() {
            return dnsN;
        }
    }
}
