package com.vallelia.ajio.remoteconfig.devsettings.view

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vallelia.ajio.remoteconfig.R
import com.vallelia.ajio.remoteconfig.databinding.ActivityConfigEditBinding
import com.vallelia.ajio.remoteconfig.devsettings.Data
import com.vallelia.ajio.remoteconfig.devsettings.FirebaseRemoteConfigWrapper
import com.vallelia.ajio.remoteconfig.devsettings.SaveListener
import com.vallelia.ajio.remoteconfig.devsettings.ItemClickListener
import com.vallelia.ajio.remoteconfig.devsettings.SearchHandler
import com.vallelia.ajio.remoteconfig.devsettings.adapter.ConfigAdapter
import unnamed.ConfigEditDisposables
import unnamed.ConfigPairsConsumer
import unnamed.DialogButtonClickListener
import unnamed.DialogClickListener2

/**
 * The remote config editor: the config's keys with their values (and edits), searchable; the
 * toolbar's menu (copy, clear...) opens from the edit toggle.
 */
class ConfigEditActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener, ItemClickListener {

    /** The remote config whose keys are listed. */
    var remoteConfig: FirebaseRemoteConfig? = null

    /** The app's remote config, whose saved edits override the remote values. */
    var remoteConfigWrapper: FirebaseRemoteConfigWrapper? = null

    private lateinit var binding: ActivityConfigEditBinding
    private lateinit var adapter: ConfigAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        adapter = ConfigAdapter(layoutInflater, this)
        binding.container.list.layoutManager = LinearLayoutManager(this)
        binding.container.list.adapter = adapter
        binding.container.setSearchHandler(SearchHandler(this))
        binding.container.setProgressVar(true)
        remoteConfigWrapper = FirebaseRemoteConfigWrapper.INSTANCE
        // every key with its value and saved edit, keyed by the key in lower case, shown in key order
        val pairs = HashMap<Any?, Any?>()
        for (key in remoteConfig!!.getKeysByPrefix("")) {
            pairs[key.lowercase()] = Data(key, remoteConfig!!.getValue(key).asString(), remoteConfigWrapper!!.getSavedConfig(key))
        }
        ConfigPairsConsumer(this, ConfigEditDisposables(this)).accept(pairs)
    }

    /** The edit toggle the menu opens from. */
    fun getToggleEdit(): ImageView = binding.container.toggleEdit

    /** Shows the loaded keys (key to [Data]) in key order and hides the progress. */
    fun updateAdapter(pairs: Map<*, *>) {
        binding.container.setProgressVar(false)
        val rows = pairs.values.filterIsInstance<Data>().sortedBy { it.key.orEmpty() }
        adapter.update(binding.container.searchText.text?.toString(), rows)
    }

    /** A row's value is shown in place with its edit. */
    override fun onClick(data: Data, position: Int) {
        // the row's value to edit; saved, the edit overrides the remote value and shows in the row
        val edit = android.widget.EditText(this)
        edit.id = R.id.edit
        edit.setText(data.valueIfEdited())
        val save = object : SaveListener {
            override fun onSave(text: String) {
                remoteConfigWrapper!!.saveConfig(data.key!!, text)
                adapter.updatePosition(position, data.modify(text))
            }
        }
        android.app.AlertDialog.Builder(this).setTitle(data.key).setView(edit)
            .setPositiveButton("Save", DialogClickListener2(save, edit, 2))
            .setNegativeButton(android.R.string.cancel, DialogButtonClickListener(5)).show()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean = when (item?.itemId) {
        R.id.clear -> {
            adapter.update(null, adapter.dataList.map { Data(it.key, it.value, null) })
            true
        }
        else -> false
    }

    companion object
}
