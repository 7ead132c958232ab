/*
 * Dialog with a title, a message and a single optional negative button, built through the nested
 * Builder. The setters only store values; create inflates widget_face_dialog under the
 * DefaultDialog style and copies the values in, so setters called after create do not change that
 * dialog.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.View;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class DefaultDialog extends Dialog {

    public DefaultDialog(Context context, int theme) {
        super(context, theme);
    }

    public DefaultDialog(Context context) {
        super(context);
    }

    /**
     * Each setter overwrites the previous value and returns the builder for chaining; the int
     * overloads resolve resources through the stored context.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String negative;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // getText returns a CharSequence that is cast to String, so the resource must be
            // plain, unstyled text.
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Giving button text is what makes the button visible. The listener may be null, in which
         * case the button shows but does nothing.
         */
        public Builder setNegativeButton(int negative, DialogInterface.OnClickListener listener) {
            this.negative = (String) context.getText(negative);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negative, DialogInterface.OnClickListener listener) {
            this.negative = negative;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public DefaultDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final DefaultDialog dialog = new DefaultDialog(context, R.style.DefaultDialog);
            View layout = inflater.inflate(R.layout.widget_face_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);

            // set the negative button, hidden when no text is given
            if (negative != null) {
                ((TextView) layout.findViewById(R.id.dialog_button)).setText(negative);
                if (negativeButtonClickListener != null) {
                    layout.findViewById(R.id.dialog_button)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The click does not dismiss the dialog; the listener gets it
                                    // with BUTTON_NEGATIVE and must dismiss it itself if needed.
                                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // With no button text, the button is removed from the layout, even if a listener
                // was set.
                layout.findViewById(R.id.dialog_button).setVisibility(View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
            }
            // A null message leaves the layout's default message text in place; a null title shows
            // as empty, because TextView treats null as empty text.
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
