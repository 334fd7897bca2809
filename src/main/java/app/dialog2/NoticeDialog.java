/*
 * Builds and shows a non-cancelable notice with a title, a message, either two buttons or one
 * single button, and an optional toggle. Builder collects settings, copies them onto a new dialog
 * and registers it with DialogManager; onViewReady later reads those fields to fill the bound
 * views. For each text, a resource id above 0 wins over the CharSequence, and an unset or empty
 * value leaves the layout's own text.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.callback4.ItemClickListener;
import app.ui.holder.NoticeDialogHolder;
import app.ui.linktouch.LinkTouchMovement;
import app.util.DialogManager;

public class NoticeDialog extends BaseAlertDialog<NoticeDialogHolder> {

    private int titleRes;
    private CharSequence title;
    private int messageRes;
    private CharSequence message;
    private boolean centerMessage;
    private int confirmRes;
    private CharSequence confirm;
    private int cancelRes;
    private CharSequence cancel;
    public boolean showCheckBox;
    public ToggleListener toggleListener;
    public ItemClickListener callback;
    //单个button文字 优先于两个button
    private int thirdRes;
    /**
     * A third label set by id above 0 or as non-empty text switches the dialog to the
     * single-button layout.
     */
    private CharSequence third;


    public NoticeDialog(Context context) {
        super(context);
        // setCancelable(false) stops back-press and outside-touch dismissal.
        setCancelable(false);

    }

    @Override
    public void onViewReady(View view) {
        // The resource id wins; a CharSequence is applied only when the id is 0 or less and the
        // text is non-empty.
        if (titleRes > 0) {
            binding.titleText.setText(titleRes);
        } else if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
        if (messageRes > 0) {
            binding.contentText.setText(messageRes);
        } else if (!TextUtils.isEmpty(message)) {
            binding.contentText.setText(message);
        }
        // TEXT_ALIGNMENT_GRAVITY makes the centred gravity decide the text alignment.
        if (centerMessage) {
            binding.contentText.setGravity(Gravity.CENTER);
            binding.contentText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        }
        // Installs LinkTouchMovement as the movement method that handles touches on the message
        // text.
        binding.contentText.setMovementMethod(LinkTouchMovement.getInstance());
        if (confirmRes > 0) {
            // The confirm label goes on dlgTwoBtnCancel, which setCancelClick wires; the cancel
            // label goes on dlgTwoBtnSure, which setConfirmClick wires.
            binding.twoButtonHolder.dlgTwoBtnCancel.setText(confirmRes);
        } else if (!TextUtils.isEmpty(confirm)) {
            binding.twoButtonHolder.dlgTwoBtnCancel.setText(confirm);
        }
        setCancelClick(binding.twoButtonHolder.dlgTwoBtnCancel);
        if (cancelRes > 0) {
            binding.twoButtonHolder.dlgTwoBtnSure.setText(cancelRes);
        } else if (!TextUtils.isEmpty(cancel)) {
            binding.twoButtonHolder.dlgTwoBtnSure.setText(cancel);
        }
        setConfirmClick(binding.twoButtonHolder.dlgTwoBtnSure);
        // The repeat toggle shows only when a toggleListener was supplied before the view became
        // ready.
        if (toggleListener == null) {
            binding.repeatText.setVisibility(View.GONE);
        } else {
            binding.repeatText.setVisibility(View.VISIBLE);
            binding.repeatText.setOnClickListener(new ToggleClickListener(this));
        }
        if (thirdRes > 0 || !TextUtils.isEmpty(third)) {
            //显示隐藏上面两个按钮，显示最下面中间的按钮
            if (thirdRes > 0) {
                binding.singleButtonHolder.buttonView.setText(thirdRes);
            } else {
                binding.singleButtonHolder.buttonView.setText(third);
            }
            binding.singleButtonHolder.buttonView.setVisibility(View.VISIBLE);
            // The single button gets its own NoticeConfirmClickListener, while the two-button row,
            // still wired, is hidden.
            binding.singleButtonHolder.buttonView.setOnClickListener(new NoticeConfirmClickListener(this));
            binding.twoButtonHolder.root.setVisibility(View.GONE);
        } else {
            //显示上面两个按钮 隐藏第三个按钮
            binding.singleButtonHolder.buttonView.setVisibility(View.GONE);
            binding.twoButtonHolder.root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects settings without touching views; build may be called more than once, and each call
     * produces a separately registered dialog.
     */
    public static class Builder {
        private Context context;

        private int titleRes;
        private CharSequence title;
        private int messageRes;
        private CharSequence message;
        private boolean centerMessage;
        private int confirmRes;
        private CharSequence confirm;
        private int cancelRes;
        private CharSequence cancel;
        private ItemClickListener cancelListener;
        private ItemClickListener confirmListener;
        public boolean showCheckBox;
        public ToggleListener toggleListener;
        public ItemClickListener thirdListener;
        //单个button文字 优先于两个button
        public int thirdRes;
        public CharSequence third;

        public Builder(Context context) {

            this.context = context;
        }

        /**
         * Each call creates a new dialog and registers it with DialogManager before returning it;
         * registering shows it on the main thread.
         */
        public NoticeDialog build() {
            NoticeDialog dialog = new NoticeDialog(context);
            // Only one of id and text is copied, so with setTitleRes(5) and setTitle("Hi") only
            // titleRes reaches the dialog.
            if (titleRes > 0) {
                dialog.titleRes = titleRes;
            } else if (!TextUtils.isEmpty(title)) {
                dialog.title = title;
            }
            if (messageRes > 0) {
                dialog.messageRes = messageRes;
            } else if (!TextUtils.isEmpty(message)) {
                dialog.message = message;
            }
            dialog.centerMessage = centerMessage;
            if (confirmRes > 0) {
                dialog.confirmRes = confirmRes;
            } else if (!TextUtils.isEmpty(confirm)) {
                dialog.confirm = confirm;
            }
            if (cancelRes > 0) {
                dialog.cancelRes = cancelRes;
            } else if (!TextUtils.isEmpty(cancel)) {
                dialog.cancel = cancel;
            }
            // Listeners, the checkbox flag and the toggle listener are copied as they are,
            // including null.
            dialog.cancelCallback = cancelListener;
            dialog.confirmCallback = confirmListener;
            dialog.showCheckBox = showCheckBox;
            dialog.toggleListener = toggleListener;
            // thirdRes and third go over unfiltered; onViewReady decides which one shows.
            dialog.thirdRes = thirdRes;
            dialog.third = third;
            dialog.callback = thirdListener;
            DialogManager.getInstance().addDialog(context, dialog);
            return dialog;
        }

        public Builder setCancelListener(ItemClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setConfirmRes(int confirmRes) {
            this.confirmRes = confirmRes;
            return this;
        }

        public Builder setConfirm(CharSequence confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setThird(CharSequence third) {
            this.third = third;
            return this;
        }

        /**
         * Takes precedence over setMessage when above 0.
         */
        public Builder setMessageRes(int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Centring is applied to the message view only when this is true.
         */
        public Builder setCenterMessage(boolean center) {
            this.centerMessage = center;
            return this;
        }

        public Builder setShowCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
            return this;
        }

        public Builder setToggleListener(ToggleListener toggleListener) {
            this.toggleListener = toggleListener;
            return this;
        }

        /**
         * The listener given here becomes the dialog's public callback field.
         */
        public Builder setThirdListener(ItemClickListener confirmListener) {
            this.thirdListener = confirmListener;
            return this;
        }

        /**
         * Any value above 0 selects the single-button layout, whatever the two-button labels are.
         */
        public Builder setThirdRes(int confirmRes) {
            this.thirdRes = confirmRes;
            return this;
        }

        public Builder setConfirmListener(ItemClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setCancelRes(int cancelRes) {
            this.cancelRes = cancelRes;
            return this;
        }

        public Builder setCancel(CharSequence cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * Takes precedence over setTitle when above 0.
         */
        public Builder setTitleRes(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }
    }

}
