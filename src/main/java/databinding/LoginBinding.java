/*
 * Holds the login layout's views in public final fields. It does no lookup of its own: the code
 * that inflates the layout must pass every view in.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the login layout. The password field also receives the code of a password reset. The
 * form layout is the root itself, so it is kept once.
 */
public final class LoginBinding {
    public final LinearLayout root;
    public final Button loginButton;
    public final Button registerButton;
    public final EditText emailText;
    public final EditText passwordText;
    public final EditText passwordConfirmText;
    public final EditText nicknameText;
    public final TextView infoText;

    /**
     * Arguments are matched by position only. The four EditText parameters share one type, so
     * swapping two of them, for example passwordText and passwordConfirmText, still compiles and
     * silently binds the wrong field. Nothing here checks for null.
     */
    public LoginBinding(LinearLayout root, Button loginButton, Button registerButton, EditText emailText, EditText passwordText, EditText passwordConfirmText, EditText nicknameText, LinearLayout formLayout, TextView infoText) {
        this.root = root;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.emailText = emailText;
        this.passwordText = passwordText;
        this.passwordConfirmText = passwordConfirmText;
        this.nicknameText = nicknameText;
        this.infoText = infoText;
    }
}
