package com.fendania.navalflags.SmartDialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendania.navalflags.R;

/**
 * A small message dialog. Type 3 asks a question with a confirm and a cancel button; the others,
 * such as type 4, have only the confirm button, and setCustomImage shows an image above the
 * texts. Each text setter takes the visibility of the view that shows the text (View.VISIBLE,
 * INVISIBLE or GONE), and the setters return the dialog so calls chain.
 */
public class SweetAlertDialog extends Dialog {

    public static final int WARNING_TYPE = 3;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final ImageView customImage;
    private final TextView titleText, contentText;
    private final Button confirmButton, cancelButton;
    private OnSweetClickListener confirmClickListener, cancelClickListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sweet_alert_dialog);
        customImage = (ImageView) findViewById(R.id.custom_image);
        titleText = (TextView) findViewById(R.id.title_text);
        contentText = (TextView) findViewById(R.id.content_text);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);

        // only the question type has a cancel button
        cancelButton.setVisibility(alertType == WARNING_TYPE ? View.VISIBLE : View.GONE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(SweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(SweetAlertDialog.this);
                } else {
                    cancel();
                }
            }
        });
    }

    public SweetAlertDialog setTitleText(String text, int visibility) {
        return setText(titleText, text, visibility);
    }

    public SweetAlertDialog setContentText(String text, int visibility) {
        return setText(contentText, text, visibility);
    }

    public SweetAlertDialog setConfirmText(String text, int visibility) {
        return setText(confirmButton, text, visibility);
    }

    public SweetAlertDialog setCancelText(String text, int visibility) {
        return setText(cancelButton, text, visibility);
    }

    public SweetAlertDialog setCustomImage(int resourceId) {
        customImage.setImageResource(resourceId);
        customImage.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    private SweetAlertDialog setText(TextView view, String text, int visibility) {
        view.setText(text);
        view.setVisibility(visibility);
        return this;
    }
}
