/*
 * Groups String codes for certificate types and approval states into two nested classes of
 * constants.
 */
package lannovel.china.com.chinaresourceground.constants;

public class AppConstants {

    /**
     * Two-letter String codes; compare them with equals rather than ==, since they are Strings.
     */
    public static class CertificateType{
        public static final String ID_CARD          = "ID";
        public static final String PASSPORT         = "PP";
        public static final String HOME_PERMIT      = "HM";
        public static final String TAIWAN_PERMIT    = "TW";
    }

    public static class ApprovalStatus{
        public static final String APPROVING = "APPROVING";
        public static final String APPROVED  = "APPROVED";
        public static final String REJECTED  = "REJECTED";
    }
}
