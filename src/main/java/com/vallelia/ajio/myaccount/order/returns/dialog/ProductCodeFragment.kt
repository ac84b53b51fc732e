/*
 * Sheet about a product's tag. A checkbox handled by CheckedChangeHandler reaches setChecked,
 * which shows or hides the spinner of reasons, and files passed to setImageData are gathered and
 * their names listed. Submit sends the chosen reason and a copy of the files as the fragment
 * result under REQUEST_KEY. Clear empties the files and sends a result with only extra_clear set
 * to true. Both then dismiss the sheet. The views are held in a Views holder that exists only
 * between onCreateView and onDestroyView, so calls made outside that window change state without
 * touching the screen.
 */
package com.vallelia.ajio.myaccount.order.returns.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.image.SelfCareFileInfo
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CheckedChangeHandler
import unnamed.ClickDispatcher3

/**
 * Sheet for the product tag (barcode) of a wrong item: whether the tag is missing, why (from the
 * spinner of reasons), and a photo of it. Submit hands the reason and the files to the screen
 * that opened it as the fragment result [REQUEST_KEY]; clear resets them.
 */
@AndroidEntryPoint
class ProductCodeFragment : Hilt_ProductCodeFragment() {

    /** The sheet's views. */
    class Views(val root: LinearLayout, val productTagMissingSpinner: Spinner?, val tvImage: TextView)

    /**
     * Null before onCreateView and after onDestroyView.
     */
    private var binding: Views? = null
    var isTagMissing = false
    /**
     * Kept when the view is destroyed; only clear() empties it.
     */
    private val uploadedFiles = ArrayList<SelfCareFileInfo>()

    /**
     * Throws IllegalStateException outside the view's lifetime.
     */
    fun requireBinding(): Views = binding ?: throw IllegalStateException("ProductCodeFragment has no view")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        CheckBox(context).also {
            // The handler gets this fragment and the number 3.
            it.setOnCheckedChangeListener(CheckedChangeHandler(this, 3))
            root.addView(it)
        }
        val spinner = Spinner(context).apply {
            // The reasons come from a string array resource, shown with the platform's simple
            // spinner row.
            adapter = ArrayAdapter.createFromResource(context, R.array.product_tag_missing_spinner_values, android.R.layout.simple_spinner_item)
            visibility = View.GONE
        }
        root.addView(spinner)
        TextView(context).also {
            it.text = getString(R.string.return_subreason_product_tag_msg)
            it.setOnClickListener(ClickDispatcher3(this, 22))
            root.addView(it)
        }
        val tvImage = TextView(context)
        root.addView(tvImage)
        Button(context).also {
            it.text = getString(android.R.string.ok)
            it.setOnClickListener { submit() }
            root.addView(it)
        }
        Button(context).also {
            it.text = getString(android.R.string.cancel)
            it.setOnClickListener { clear() }
            root.addView(it)
        }
        binding = Views(root, spinner, tvImage)
        return root
    }

    /** The tag is missing: the reasons spinner shows. */
    fun setChecked(checked: Boolean) {
        isTagMissing = checked
        // GONE rather than INVISIBLE, so the hidden spinner takes no space.
        binding?.productTagMissingSpinner?.visibility = if (checked) View.VISIBLE else View.GONE
    }

    fun setImageData(fileInfo: SelfCareFileInfo) {
        uploadedFiles.add(fileInfo)
        // Every added file is kept, so adding the same file twice lists it twice; files without a
        // name are left out of the text. For example, "a.jpg" plus a nameless file shows just
        // "a.jpg".
        binding?.tvImage?.text = uploadedFiles.mapNotNull { it.fileName }.joinToString(", ")
    }

    private fun submit() {
        // The reason is null when the box is unchecked, even if a spinner item is selected, and
        // also when the spinner is gone or empty.
        val reason = if (isTagMissing) binding?.productTagMissingSpinner?.selectedItem?.toString() else null
        setFragmentResult(REQUEST_KEY, Bundle().apply {
            putBoolean("extra_clear", false)
            putString("extra_reason", reason)
            // Sending a copy means a later clear() on the field cannot empty the list already
            // handed to the receiver.
            putSerializable("extra_uploaded_file", ArrayList(uploadedFiles))
        })
        dismissAllowingStateLoss()
    }

    private fun clear() {
        uploadedFiles.clear()
        // A clear result carries no reason and no files, only extra_clear set to true.
        setFragmentResult(REQUEST_KEY, Bundle().apply { putBoolean("extra_clear", true) })
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Dropping the views here keeps the fragment from holding a destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "ProductCodeFragment"
        const val REQUEST_KEY = "PRODUCT_CODE_RESULT"

        @JvmStatic
        fun newInstance(): ProductCodeFragment = ProductCodeFragment()
    }
}
