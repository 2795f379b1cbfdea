/*
 * Keeps the sender layout's views in public final fields, filled once by whoever inflates the
 * layout. There is no lookup or logic here.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the sender layout: the send and delete buttons, the typed address, the registered
 * sender's email and name, the message line, the status line and the info text.
 */
public final class SenderBinding {
    public final LinearLayout root;
    public final Button sendButton;
    public final Button deleteButton;
    public final EditText emailInput;
    public final TextView emailText;
    public final TextView nameText;
    public final TextView messageText;
    public final TextView statusView;
    public final TextView infoText;

    /**
     * Positional arguments: six of them are TextView, so a swapped pair such as emailText and
     * nameText compiles but wires the wrong view. emailInput is the only editable field, and the
     * fields cannot be reassigned after construction.
     */
    public SenderBinding(LinearLayout root, Button sendButton, Button deleteButton, EditText emailInput, TextView emailText, TextView nameText, TextView messageText, TextView statusView, TextView infoText) {
        this.root = root;
        this.sendButton = sendButton;
        this.deleteButton = deleteButton;
        this.emailInput = emailInput;
        this.emailText = emailText;
        this.nameText = nameText;
        this.messageText = messageText;
        this.statusView = statusView;
        this.infoText = infoText;
    }
}
