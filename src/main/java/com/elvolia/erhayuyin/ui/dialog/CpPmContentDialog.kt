/*
 * A centered popup collects a text content, a price and up to three optional strings, and hands
 * them to a CpPmContentListener when the submit view is tapped. onCreate runs initView, initEvent
 * and initData in that order. Tapping one of the three slot views asks the listener to act on slot
 * 0, 1 or 2 and passes the matching view. The listener can then call setXxzByPostion with the same
 * index, which stores that slot's string and refreshes the "(n/3)" counter. Submission reads those
 * stored strings.
 */
package com.elvolia.erhayuyin.ui.dialog

import android.content.Context
import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.databinding.DialogCpPmContentBinding
import com.elvolia.erhayuyin.intereface.CpPmContentListener
import com.elvolia.erhayuyin.utils.isEmptyNull
import com.elvolia.erhayuyin.utils.toastShowBootom
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.textString
import java.math.BigDecimal

class CpPmContentDialog  constructor(
    val mContext: Context,
    val mCpPmContentListener: CpPmContentListener?,
    var chatroomId: String?,
    var chatroomName: String?
) : CenterPopupView(mContext) {
    /**
     * Slot strings written only by setXxzByPostion; a null or empty value means the slot is unused
     * and is left out of the submitted list.
     */
    private var xxzStr01: String? = null
    private var xxzStr02: String? = null
    private var xxzStr03: String? = null

    /**
     * Bound on first use; the first access happens in initView during onCreate, after the popup
     * has inflated its layout.
     */
    private val mViewBinding: DialogCpPmContentBinding by lazy {
        DialogCpPmContentBinding.bind(getPopupImplView())
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        // The counter starts at "(0/3)" and all three slot views start hidden.
        mViewBinding.tvAddXxzView.setText(getStringExt(R.string.qty_pm_add_xxz) + "(0/3)")
        mViewBinding.xxz01.gone()
        mViewBinding.xxz02.gone()
        mViewBinding.xxz03.gone()
    }

    private fun initEvent() {
        // A single handler serves five views, and the clicked view is matched by equality in the
        // branches below.
        setOnclickNoRepeat(
            mViewBinding.ivSumbitView,
            mViewBinding.shXxz01,
            mViewBinding.shXxz02,
            mViewBinding.shXxz03,
            mViewBinding.tvSelectRoomView
        ) {
            if (it.equals(mViewBinding.ivSumbitView)) {
                val content = mViewBinding.etPMContentView.textString()
                // Empty content stops the submission with a toast, so the listener is never
                // called.
                if (content.isEmptyNull()) {
                    toastShowBootom(getStringExt(R.string.qty_input_chun_pm))
                    return@setOnclickNoRepeat
                }
                // The price is sent on as its raw text, not as the parsed number.
                val price = mViewBinding.shTextviewQpView.textString()
                if (price.isEmptyNull()) {
                    toastShowBootom(getStringExt(R.string.qty_input_chun_dayu))
                    return@setOnclickNoRepeat
                } else {
                    try {
                        // Only values strictly above zero pass: "0" and "-1" fail here, "abc"
                        // fails in the catch below, and "0.5" passes; every failure shows the same
                        // toast.
                        if(price.toBigDecimal().compareTo(BigDecimal.ZERO) <= 0){
                            toastShowBootom(getStringExt(R.string.qty_input_chun_dayu))
                            return@setOnclickNoRepeat
                        }
                    }catch (e:Exception){
                        toastShowBootom(getStringExt(R.string.qty_input_chun_dayu))
                        return@setOnclickNoRepeat
                    }

                }


                // Non-empty slots are added in order 01, 02, 03 with gaps closed, so setting only
                // slots 2 and 3 gives a list of two.
                val xxzList = mutableListOf<String>()
                if(!xxzStr01.isEmptyNull()){
                    xxzList.add(xxzStr01!!)
                }
                if(!xxzStr02.isEmptyNull()){
                    xxzList.add(xxzStr02!!)
                }
                if(!xxzStr03.isEmptyNull()){
                    xxzList.add(xxzStr03!!)
                }
                // The dialog passes itself, an empty string and a chatroomId that may be null; the
                // dialog is not dismissed here.
                mCpPmContentListener?.submitAddsaveCpMicListener(
                    this,
                    "",
                    chatroomId,content, price,xxzList
                )
            } else if (it.equals(mViewBinding.shXxz01)) {
                // The index sent here is the same position value that setXxzByPostion accepts.
                mCpPmContentListener?.updateScXxzByPostionToUpload(
                    this,
                    0,mViewBinding.xxz01
                )
            } else if (it.equals(mViewBinding.shXxz02)) {
                mCpPmContentListener?.updateScXxzByPostionToUpload(
                    this,
                    1,mViewBinding.xxz02
                )
            } else if (it.equals(mViewBinding.shXxz03)) {
                mCpPmContentListener?.updateScXxzByPostionToUpload(
                    this,
                    2,mViewBinding.xxz03
                )
            } else if (it.equals(mViewBinding.tvSelectRoomView)) {
                mCpPmContentListener?.selectRoomToPmListener(this)
            }
        }
    }

    /**
     * Positions 0 to 2 select a slot, and any other value changes nothing but still recounts.
     * Passing null or an empty string clears the slot.
     */
    fun setXxzByPostion(xxzStr:String?,applyCPPhotoPostion:Int){
        when(applyCPPhotoPostion){
            0->{
                this.xxzStr01 = xxzStr
            }
            1->{
                this.xxzStr02 = xxzStr
            }
            2->{
                this.xxzStr03 = xxzStr
            }
        }
        // All three slots are recounted from scratch, so setting the same slot twice does not
        // inflate the count; with slots 01 and 03 set the label reads "(2/3)".
        var xxzCount = if(xxzStr01.isEmptyNull()) 0 else 1
        xxzCount = if(xxzStr02.isEmptyNull()) xxzCount else xxzCount+1
        xxzCount = if(xxzStr03.isEmptyNull()) xxzCount else xxzCount+1
        mViewBinding.tvAddXxzView.setText(getStringExt(R.string.qty_pm_add_xxz) + "("+xxzCount+"/3)")
    }


    private fun initData() {
    }

    /**
     * CenterPopupView inflates this layout into the view that mViewBinding binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cp_pm_content
    }


}
