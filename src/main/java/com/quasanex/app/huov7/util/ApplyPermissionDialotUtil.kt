/*
 * Shows a consent dialog that fills the screen. Its text links open the user agreement and privacy
 * policy pages, and it reports the user's choice through OnButtonClickListener. show() first
 * closes any dialog this object still holds, then builds and shows the new one. After that it
 * wires the link spans, the checkbox styling and the two buttons. The agree button only fires
 * onAgree() while the checkbox is checked, and neither the back key nor an outside touch closes
 * the dialog, so its buttons are the only way out.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureRuleActivity
import com.game.sdk.SdkConstant
import com.game.sdk.log.T

class ApplyPermissionDialotUtil {
    /**
     * The one dialog this object manages. show() replaces it and dismiss() closes it, but the
     * reference stays set after closing.
     */
    private var dialog: Dialog? = null

    fun show(context: Context, onButtonClickListener: OnButtonClickListener) {
        // Closes a dialog left over from an earlier show(), so repeated calls on the same object
        // do not stack two consent dialogs.
        dismiss()

        var contentView = LayoutInflater.from(context).inflate(R.layout.layout_apply_tip_dialog, null)

        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(contentView)

        val window = dialog!!.getWindow()!!;
        val params = window.getAttributes();
        // Width is the full screen width and height matches the parent, so the dialog covers the
        // screen instead of wrapping its layout.
        params.width = BaseAppUtil.getScreenWidth(context);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog!!.setCanceledOnTouchOutside(false)

        dialog!!.show()

        var infoSpan = SpannableStringBuilder()
        infoSpan.append("《用户协议》、《隐私政策》")
        // Both titles are located in the same literal. The first 《 is at index 0 and the last at
        // index 7, and each bracketed title is 6 characters, so the spans cover 0 until 6 and 7
        // until 13, leaving the separator at index 6 unlinked.
        var agreeIndex = "《用户协议》、《隐私政策》".indexOf("《")
        var privacyIndex = "《用户协议》、《隐私政策》".lastIndexOf("《")
        infoSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    SnatchTreasureRuleActivity.start(
                        context,
                        "用户协议",
                        "https://static.gamecenter.example/public/memagreement.html"
                    )
                    // Sets the shared SDK flag recording that an agreement page was opened; both
                    // links set the same flag to 1.
                    SdkConstant.clickAgreement = 1

                }

                override fun updateDrawState(ds: TextPaint) {
                    // Draws the link in the blue colour resource with no underline, replacing the
                    // default link look.
                    ds.color = context.getResources().getColor(R.color.color_blue_3b86ff)
                    ds.setUnderlineText(false)
                }
            },
            agreeIndex,
            agreeIndex + 6,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        infoSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    SnatchTreasureRuleActivity.start(
                        context,
                        "隐私协议",
                        "https://static.gamecenter.example/public/privacy.html"
                    )
                    SdkConstant.clickAgreement = 1

                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.getResources().getColor(R.color.color_blue_3b86ff)
                    ds.setUnderlineText(false)
                }
            },
            privacyIndex,
            privacyIndex + 6,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Long-press is turned off on the tip text. LinkMovementMethod is set because
        // ClickableSpan.onClick only fires when the TextView has a movement method that dispatches
        // link taps.
        contentView.findViewById<TextView>(R.id.tv_rule_tip).setLongClickable(false)
        contentView.findViewById<TextView>(R.id.tv_rule_tip)
            .setMovementMethod(LinkMovementMethod.getInstance())
        // SPANNABLE keeps both clickable spans attached to the text the view displays.
        contentView.findViewById<TextView>(R.id.tv_rule_tip).setText(
            infoSpan,
            TextView.BufferType.SPANNABLE
        )


        // Only restyles the agree button: grey background and grey text when unchecked, the agree
        // background and white text when checked. Before the first toggle, the layout decides how
        // the button looks.
        contentView.findViewById<CheckBox>(R.id.cb_rule).setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                contentView.findViewById<TextView>(R.id.tv_agree)
                    .background = context.getDrawable(R.drawable.shape_rule_disagree_bg)
                contentView.findViewById<TextView>(R.id.tv_agree).setTextColor(Color.parseColor("#FF999999"))
            } else {
                contentView.findViewById<TextView>(R.id.tv_agree)
                    .background = context.getDrawable(R.drawable.shape_rule_agree_bg)
                contentView.findViewById<TextView>(R.id.tv_agree).setTextColor(Color.WHITE)
            }
        }
        contentView.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            // The checkbox is read again here rather than relying on the styling, so an unchecked
            // box shows a toast and keeps the dialog open.
            if (!contentView.findViewById<CheckBox>(R.id.cb_rule).isChecked()) {
                T.show(context, "仔细阅读并同意《用户协议》《隐私政策》")
                return@setOnClickListener
            } else {
                // onAgree() runs before the dialog closes.
                onButtonClickListener.onAgree()
                dismiss()
            }
        }
        contentView.findViewById<TextView>(R.id.tv_deny).setOnClickListener {
            // Declining calls cancel() and closes the dialog without looking at the checkbox.
            onButtonClickListener.cancel()
            dismiss()
        }
        // Swallow the back key so the dialog can only be closed through its buttons
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Does nothing when show() has not run yet. The dialog reference is not cleared.
     */
    fun dismiss() = dialog?.dismiss()

    /**
     * Callbacks for the two buttons; each callback is followed by dismiss().
     */
    interface OnButtonClickListener {
        fun onAgree()
        fun cancel()
    }

}
