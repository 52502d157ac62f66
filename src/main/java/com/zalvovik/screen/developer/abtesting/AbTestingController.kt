/*
 * Shows A/B testing header values as a developer list. On view binding it reads the headers from
 * preferences once on the io scheduler and copies them into overrides. It then builds rows with an
 * X-FirstSession entry first, followed by one row per header. Clicking a row whose title has
 * variant options opens a single-choice dialog, stores the choice in overrides, pushes the whole
 * map to ExperimentsManager.updateExperiments and rebuilds the list. Clicking any other row copies
 * its value to the clipboard.
 */
package com.zalvovik.screen.developer.abtesting

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.domain.repository.impl.ExperimentsManager
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.rx.EmptySubscriber
import com.zalvovik.screen.core.view.base.BaseController
import com.zalvovik.screen.developer.DeveloperItem
import com.zalvovik.screen.developer.DeveloperListAdapter
import com.zalvovik.screen.developer.KeyValueItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AbTestingController : BaseController() {

    @Inject lateinit var userPrefs: AppPreferences2
    @Inject lateinit var abTestRepository: ExperimentsManager
    @Inject lateinit var resourceManager: ResourceManager

    @BindView(R.id.recyclerView) lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    private val adapter = DeveloperListAdapter()
    private val overrides = mutableMapOf<String, String>()
    private val variantOptions = mapOf<String, List<String>>()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View
            = inflater.inflate(R.layout.controller_developer, container, false)

    @SuppressLint("HardwareIds", "InflateParams")
    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Injection must run here, before the @Inject fields are used below.
        controllerComponent.bind(this)

        toolbar.setNavigationOnClickListener { router.handleBack() }
        toolbar.title = "A/B Testing Params"

        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter

        // firstOrError takes only the first emission; if the stream completes empty, the error is
        // logged. The disposable is handed to addDisposable when the subscription starts.
        userPrefs.observeHeaders()
            .firstOrError()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addDisposable(it) }
            .doOnError(ThrowableLogger)
            .subscribe(object : EmptySubscriber<Map<String, String>>() {
                override fun onSuccess(result: Map<String, String>) {
                    // Clearing before putAll makes overrides mirror the loaded headers, so later
                    // dialog choices are merged into that snapshot.
                    overrides.clear()
                    overrides.putAll(result)
                    updateItems(result)
                }
            })

        adapter.onValueClick = {
            if (it.title in variantOptions) {
                val items = variantOptions[it.title]?.toTypedArray()
                // Preselects the current value's option, or the first option when the value is
                // absent. For example, with options [A, B, C], "B" gives 1, and "Z" gives -1,
                // which becomes 0.
                val checkedItem = variantOptions[it.title]?.indexOf(it.value)?.takeIf { index -> index != -1 }?:0

                AlertDialog.Builder(view.context)
                    .setTitle("Choose AB variant for ${it.title}")
                    .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton("OK") { dialog, _ ->
                        val ad = dialog as AlertDialog
                        // The selection is read from the dialog's own list view at the moment OK
                        // is pressed.
                        val data = ad.listView.adapter.getItem(ad.listView.checkedItemPosition) as String
                        dialog.dismiss()
                        // The full map, not just the changed key, is sent to the repository and
                        // then redrawn.
                        overrides[it.title] = data
                        abTestRepository.updateExperiments(overrides)
                        updateItems(overrides)
                    }
                    .setSingleChoiceItems(items, checkedItem, null)
                    .show()
            } else {
                // If the clipboard service is unavailable, nothing is copied, but the toast still
                // shows. The clip uses the row title as its label and the value as its text.
                val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE)
                    as? ClipboardManager
                val clip = ClipData.newPlainText(it.title, it.value)
                clipboard?.primaryClip = clip
                Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("HardwareIds")
    private fun updateItems(overrides: Map<String, String>) {
        val list = mutableListOf<DeveloperItem>()
        // Integer division turns milliseconds into whole seconds, so 90500 becomes 90.
        val interval =  userPrefs.getExpiryMillis()/1000
            list.add(KeyValueItem("X-FirstSession", "$interval"))
        // mutableMapOf keeps insertion order, so the rows follow the order in which the headers
        // were loaded.
        overrides.forEach {
            list.add(KeyValueItem(it.key, it.value))
        }
        adapter.items = list
    }

    /**
     * Logs stream errors through Timber.e.
     */
    private object ThrowableLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            timber.log.Timber.e(error)
        }
    }
}
