/*
 * Unchecked exception for fragment errors. Its four constructors pass the message and cause
 * straight to RuntimeException.
 */
package app.fragment;

public class FragmentException extends RuntimeException {

  //region Constructors

  public FragmentException() {
    super();
  }

  public FragmentException(String message) {
    super(message);
  }

  public FragmentException(String message, Throwable cause) {
    super(message, cause);
  }

  public FragmentException(Throwable cause) {
    super(cause);
  }

  //endregion
}
