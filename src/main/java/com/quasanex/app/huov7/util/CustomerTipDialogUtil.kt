/*
 * Holds a context, a dialog reference and four ButterKnife-bound views, and dismiss() closes the
 * dialog when one is set.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.quasanex.app.huov7.R

class CustomerTipDialogUtil  {

    lateinit var context:Context
        private set
    private var dialog:Dialog?=null

    /**
     * Filled only when ButterKnife binds a view to this object; reading a field before that
     * throws.
     */
    @BindView(R.id.tv_desc)
    lateinit var tvDesc: TextView

    @BindView(R.id.line_devider)
    lateinit var lineDevider: View

    @BindView(R.id.tv_close)
    lateinit var tvClose: TextView

    @BindView(R.id.tv_enter)
    lateinit var tvEnter: TextView

    fun dismiss() = dialog?.dismiss()

}
