// Stand-in for otptextview (in.aabhasjindal:otptextview, not served here): a one-time-code entry field.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
