// Stand-in for the consent library's error (not rebuilt): an F2.e_2 read through its plain getters.
package consent;

public class ConsentError extends F2.e_2 {
    public ConsentError(int code, String message) {
        super(code, message);
    }

    public int getErrorCode() {
        return a();
    }

    public String getMessage() {
        return b();
    }
}
