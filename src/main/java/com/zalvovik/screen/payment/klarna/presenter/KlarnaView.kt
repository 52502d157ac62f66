package com.zalvovik.screen.payment.klarna.presenter

import com.zalvovik.screen.core.view.BaseView

/**
 * The presenter reapplies setProgressVisible on resume and forces it false on pause.
 */
interface KlarnaView : BaseView {
	fun showUrl(url: String)
	fun showPromocodeError()
	fun showMessage(message: String)
	fun hideLoading()
	fun setProgressVisible(visible: Boolean)
}
