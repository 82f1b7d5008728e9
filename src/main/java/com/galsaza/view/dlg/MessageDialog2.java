/*
 * Message dialog with a title, a message, and either one button or a cancel/option pair. The style
 * fields hold resource ids that onCreate resolves and applies after inflating the layout. Taps on
 * the single button go to clickListener and taps on the pair go to MessageDialogCallback through
 * small helper classes, none of which dismiss the dialog. Views are looked up only in onCreate, so
 * setters that touch views must be called after the dialog is created, for example after show();
 * before that the view fields are null.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.alarm.util.StringUtils;

public final class MessageDialog2 extends Dialog {

    /**
     * Receives single-button taps via MessageDialogClickForwarder. If this is null, those taps are
     * ignored.
     */
    View.OnClickListener clickListener;
    public TextView title;
    /**
     * The cancel and option helpers read this, and if it is null those buttons do nothing.
     */
    MessageDialogCallback callback;
    private LinearLayout twoButtonLayout;
    private TextView message;
    /**
     * This stays null until onCreate fetches the application's resources.
     */
    private Resources resources = null;
    private Button singleButton, optionButton, cancelButton;
    private int windowBackground = R.drawable.dialog_message;
    // 标题颜色，大小，加粗
    private int titleTextColor = R.color.black, titleTextSize = R.dimen.ts_20;
    private boolean titleBold = true;
    // 信息内容颜色，大小，加粗
    private int messageTextColor = R.color.black, messageTextSize = R.dimen.ts_big;
    private boolean messageBold = false;
    // 按钮字体颜色，大小，加粗
    private int singleButtonTextColor = R.color.blue, singleButtonTextSize = R.dimen.ts_20, singleButtonBackground = R.drawable.iheart_button_5_select;
    private boolean singleButtonBold = true;
    // 取消按钮字体颜色，大小，加粗
    private int cancelTextColor = R.color.blue, cancelTextSize = R.dimen.ts_20, cancelBackground = R.drawable.iheart_button_6_select;
    private boolean cancelBold = true;
    // 选项按钮字体颜色，大小，加粗
    private int optionTextColor = R.color.blue, optionTextSize = R.dimen.ts_20, optionBackground = R.drawable.iheart_button_7_select;
    private boolean optionBold = true;
    /**
     * Only the value 2 has an effect: it makes the option button text normal weight and the
     * message bold. It must be set before onCreate to matter.
     */
    private int dialogMode = 1;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resources = WAApplication.instance.getResources();

        this.setContentView(R.layout.message_dialog_layout);
        title = (TextView) findViewById(R.id.title);
        message = (TextView) findViewById(R.id.message);
        singleButton = (Button) findViewById(R.id.btn_message_dlg);
        twoButtonLayout = (LinearLayout) findViewById(R.id.layout_two_btn);
        cancelButton = (Button) findViewById(R.id.vcancel);
        optionButton = (Button) findViewById(R.id.voption);

        // Clears any text from the layout so a dialog shown without setTitle or setMessage shows
        // empty views.
        title.setText("");
        message.setText("");

        singleButton.setOnClickListener(new MessageDialogClickForwarder(this));
        cancelButton.setOnClickListener(new MessageDialogCancelListener(this));
        optionButton.setOnClickListener(new MessageDialogOptionListener(this));

        // This runs before the styling below so the overridden bold flags are the ones applied.
        if (dialogMode == 2) {
            optionBold = false;
            messageBold = true;
        }
        getWindow().setBackgroundDrawableResource(windowBackground);
        title.setTextColor(resources.getColor(titleTextColor));
        // getDimensionPixelSize already converts the dimension to pixels, so the size is set in PX
        // to avoid scaling it a second time.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(titleTextSize));
        // Fake bold strokes the glyphs thicker without needing a bold typeface.
        title.getPaint().setFakeBoldText(titleBold);

        message.setTextColor(resources.getColor(messageTextColor));
        message.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(messageTextSize));
        message.getPaint().setFakeBoldText(messageBold);

        singleButton.setTextColor(resources.getColor(singleButtonTextColor));
        singleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(singleButtonTextSize));
        singleButton.getPaint().setFakeBoldText(singleButtonBold);
        singleButton.setBackgroundResource(singleButtonBackground);

        cancelButton.setTextColor(resources.getColor(cancelTextColor));
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(cancelTextSize));
        cancelButton.getPaint().setFakeBoldText(cancelBold);
        cancelButton.setBackgroundResource(cancelBackground);

        optionButton.setTextColor(resources.getColor(optionTextColor));
        optionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(optionTextSize));
        optionButton.getPaint().setFakeBoldText(optionBold);
        optionButton.setBackgroundResource(optionBackground);
    }

    public MessageDialog2(Context context, int theme) {
        super(context, theme);
    }

    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final void setCallback(MessageDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * An empty title hides the view with GONE, so it takes no layout space.
     */
    public final void setTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            this.title.setVisibility(View.VISIBLE);
            this.title.setText(title);
        } else this.title.setVisibility(View.GONE);
    }

    /**
     * Unlike the field's default, which is a resource id resolved in onCreate, the color given
     * here is an ARGB value applied directly.
     */
    public final void setCancelTextAndColor(String cancelText, int cancelTextColor) {
        this.cancelButton.setText(cancelText);
        this.cancelTextColor = cancelTextColor;
        cancelButton.setTextColor(this.cancelTextColor);
    }

    /**
     * true shows the cancel/option pair and hides the single button, and false does the reverse.
     */
    public final void setTwoButtonMode(boolean mode) {
        if (mode) {
            twoButtonLayout.setVisibility(View.VISIBLE);
            singleButton.setVisibility(View.GONE);
        } else {
            twoButtonLayout.setVisibility(View.GONE);
            singleButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty message uses INVISIBLE rather than GONE, so its space is kept and the dialog height
     * does not shrink.
     */
    public final void setMessage(String message) {
        if (!StringUtils.isEmpty(message)) {
            this.message.setVisibility(View.VISIBLE);
            this.message.setText(message);
        } else this.message.setVisibility(View.INVISIBLE);
    }

    public final void setOptionTextAndColor(String optionText, int optionTextColor) {
        this.optionButton.setText(optionText);
        this.optionTextColor = optionTextColor;
        optionButton.setTextColor(this.optionTextColor);
    }

    /**
     * Blank text is ignored, keeping the label the layout already has.
     */
    public final void setSingleButtonText(String singleButtonText) {
        if (singleButton != null && !StringUtils.isBlank(singleButtonText))
            this.singleButton.setText(singleButtonText);
    }

    public final void setCancelText(String cancelText) {
        this.cancelButton.setText(cancelText);
    }

    public final void setOptionText(String optionText) {
        this.optionButton.setText(optionText);
    }
}
