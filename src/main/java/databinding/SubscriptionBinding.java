/*
 * Plain holder for the subscription screen's views, filled once by the code that inflates the
 * layout. Callers such as the main-thread handler write to statusText directly.
 */
package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Views of R.layout.subscription that the subscription screen uses; statusText is the status and
 * error line under the plans.
 */
public final class SubscriptionBinding {
    /**
     * All fields are final and set only in the constructor. A re-inflated layout therefore needs a
     * new binding, or the old one keeps pointing at detached views.
     */
    public final LinearLayout root;
    public final Button paypalButton;
    public final Button confirmButton;
    /**
     * A single check box, unlike the four radio options below it.
     */
    public final CheckBox dayChecked;
    /**
     * trialLayout and paidLayout share a type and sit next to each other in the argument list, so
     * their order matters.
     */
    public final LinearLayout trialLayout;
    public final LinearLayout paidLayout;
    public final RadioButton oneDayOption;
    public final RadioButton threeDaysOption;
    public final RadioButton tenDaysOption;
    public final RadioButton trialOption;
    public final TextView statusText;

    /**
     * Arguments are positional. Four RadioButton parameters come in a row (oneDay, threeDays,
     * tenDays, trial), so swapping any two compiles and quietly binds the wrong option. Nothing is
     * checked for null.
     */
    public SubscriptionBinding(LinearLayout root, Button paypalButton, Button confirmButton, CheckBox dayChecked, LinearLayout trialLayout, LinearLayout paidLayout, RadioButton oneDayOption, RadioButton threeDaysOption, RadioButton tenDaysOption, RadioButton trialOption, TextView statusText) {
        this.root = root;
        this.paypalButton = paypalButton;
        this.confirmButton = confirmButton;
        this.dayChecked = dayChecked;
        this.trialLayout = trialLayout;
        this.paidLayout = paidLayout;
        this.oneDayOption = oneDayOption;
        this.threeDaysOption = threeDaysOption;
        this.tenDaysOption = tenDaysOption;
        this.trialOption = trialOption;
        this.statusText = statusText;
    }
}
