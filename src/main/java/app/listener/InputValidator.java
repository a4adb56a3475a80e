package app.listener;

/**
 * Validation hooks for one text, or for three fields checked together.
 */
public interface InputValidator {

    boolean isValid(String text);

    boolean isValidAll(String title, String alipay, String alipayName);

}
