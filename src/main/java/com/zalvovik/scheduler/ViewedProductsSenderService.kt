/*
 * Background job that runs the viewed-products sync. onCreate injects the repository and the sync
 * use case, which onStartJob needs. onStartJob skips the job when the stored count is zero;
 * otherwise it runs the sync on the IO scheduler and reports the result on the main thread. The
 * Disposable captured at subscription is what onStopJob uses to cancel.
 */
package com.zalvovik.scheduler

import android.annotation.SuppressLint
import com.zalvovik.domain.repository.ViewedProductRepository
import com.zalvovik.domain.feed.ViewedProductsSync
import com.zalvovik.utils.AppUtils
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ViewedProductsSenderService : JobService() {

    @Inject
    lateinit var viewedFeedProductsRepository : ViewedProductRepository

    @Inject
    lateinit var sendViewedProductsUseCase: ViewedProductsSync

    private var disposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        AppUtils.getApp(this)
                .appComponent
                .createServiceInjector()
                .inject(this)
    }

    override fun onStopJob(job: JobParameters?): Boolean {
        // Returns true (reschedule) only when a sync was still running and has just been disposed.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
            return true
        }
        return false
    }

    @SuppressLint("CheckResult")
    override fun onStartJob(job: JobParameters): Boolean {
        // Returning false means no work is pending, so jobFinished is never called for this run.
        if (viewedFeedProductsRepository.getCount() == 0) return false
        sendViewedProductsUseCase.sync()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> this.disposable = disposable }
                .subscribe({(jobFinished(job, false))}, { t ->
                    run {
                        timber.log.Timber.e(t)
                        jobFinished(job, true)
                    }
                })
        return true
    }
}
