/*
 * Error type for core calls. Six nested kinds (Store, Crypto, Protocol, Locked, Config, NotFound)
 * each carry one string. ErrorHandler turns the error buffer of a failed native call into one of
 * them by passing the buffer to FfiConverterTypeJmailError. Callers catch JmailException and
 * branch on the subclass.
 */
package uniffi.jmail_api;

public abstract class JmailException extends Exception {

    
    
    public final static int $stable = 8;
    
    

    /**
     * Calls super() with no message, so the text lives only in v1 and reaches users through the
     * getMessage override. The other five kinds follow the same pattern.
     */
    public static final class Store extends JmailException {
        

        public Store(String v1) {
            super();
            this.v1 = v1;
        }


        private final String v1;

        public final String getV1() {
            return this.v1;
        }
        

        public final static int $stable = 8;
        
        /**
         * Builds the text on each call: a v1 of "disk full" gives "v1=disk full".
         */
        @Override public String getMessage() {return "v1=" + this.v1;}

        
    }
    public static final class Crypto extends JmailException {
        

        public Crypto(String v1) {
            super();
            this.v1 = v1;
        }


        private final String v1;

        public final String getV1() {
            return this.v1;
        }
        

        public final static int $stable = 8;
        
        @Override public String getMessage() {return "v1=" + this.v1;}

        
    }
    public static final class Protocol extends JmailException {
        

        public Protocol(String v1) {
            super();
            this.v1 = v1;
        }


        private final String v1;

        public final String getV1() {
            return this.v1;
        }
        

        public final static int $stable = 8;
        
        @Override public String getMessage() {return "v1=" + this.v1;}

        
    }
    public static final class Locked extends JmailException {
        

        public Locked(String v1) {
            super();
            this.v1 = v1;
        }


        private final String v1;

        public final String getV1() {
            return this.v1;
        }
        

        public final static int $stable = 8;
        
        @Override public String getMessage() {return "v1=" + this.v1;}

        
    }
    public static final class Config extends JmailException {
        

        public Config(String v1) {
            super();
            this.v1 = v1;
        }


        private final String v1;

        public final String getV1() {
            return this.v1;
        }
        

        public final static int $stable = 8;
        
        @Override public String getMessage() {return "v1=" + this.v1;}

        
    }
    public static final class NotFound extends JmailException {
        

        public NotFound(String v1) {
            super();
            this.v1 = v1;
        }


        private final String v1;

        public final String getV1() {
            return this.v1;
        }
        

        public final static int $stable = 8;
        
        @Override public String getMessage() {return "v1=" + this.v1;}

        
    }
    
    

    public static final ErrorHandler ErrorHandler = new ErrorHandler();

    /**
     * Private, so only classes nested in JmailException can extend it, which closes the set of
     * kinds to this file.
     */
    private JmailException(){super();}

    

    /**
     * Handler used when a native call reports an error. lift passes the buffer to
     * FfiConverterTypeJmailError, which chooses which subclass to build.
     */
    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<JmailException> {
        private ErrorHandler() {}

        @Override public JmailException lift(RustBuffer.ByValue errorBuf) {
            return FfiConverterTypeJmailError.INSTANCE.lift(errorBuf);
        }
    }

}
