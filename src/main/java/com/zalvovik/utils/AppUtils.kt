/*
 * Top-level helpers for prices, text spans, screen metrics and random numbers, plus an AppUtils
 * object that forwards each call to them. Price formatting goes to PriceFormatter, while
 * formatAmount and formatTwoDecimals use a fixed two-decimal English format. The functions share
 * no state, so they can be called in any order.
 */
package com.zalvovik.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.View
import com.zalvovik.FMApplication
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.utils.presentation.PriceFormatter
import java.math.BigDecimal
import java.util.Locale
import java.util.Random

fun Context.getApp(): FMApplication {
    // Throws ClassCastException when the application context is not an FMApplication.
    return this.applicationContext as FMApplication
}

fun BigDecimal.formatAmount(): String = formatTwoDecimals(this.toDouble())

fun formatPrice(price: Double, currencyCode: String, localeCode: String): String {
    return PriceFormatter.formatCurrencyDouble(price, currencyCode, localeCode)
}

fun BigDecimal.formatPrice(currencyCode: String, langCode: String): String {
    return PriceFormatter.formatCurrencyDecimal(this, currencyCode, langCode)
}

fun LocalPriceItem.formatLocalPrice(localeCode: String): String {
    return PriceFormatter.formatLocalPrice(this, localeCode)
}

fun applyStrikethrough(discount: String?, pricePart: String, isShowDiscountEllipsize: Boolean = false): SpannableString {
    // With a discount, the text is the discount, then "..." or two spaces, then two more spaces,
    // then pricePart: "9.99" and "7.99" give "9.99    7.99". A null or blank discount leaves only
    // pricePart.
    val styledText = (if (discount.isNullOrBlank().not()) "$discount${if (isShowDiscountEllipsize) "..." else "  "}  " else "") + pricePart

    val spannableString = SpannableString(styledText)

    if (discount.isNullOrBlank().not()) {
        val grey = Color.parseColor("#9b9b9b")
        // Grey covers the discount, plus the three dots when the ellipsis is shown. The
        // strikethrough below covers only the discount, so the spaces and the price stay unstyled.
        spannableString.setSpan(ForegroundColorSpan(grey), 0, if (isShowDiscountEllipsize) discount!!.length + 3 else discount!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(StrikethroughSpan(), 0, discount!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return spannableString
}

fun percentToFraction(percent: Int): Double {
    // Divides in floating point, so 15 gives 0.15.
    return percent.toDouble() / 100
}

/** A price stored in hundredths as the amount it stands for: 1999 gives 19.99. */
fun Int.toRoundedDouble(): Double = percentToFraction(this)

fun formatTwoDecimals(price: Double): String {
    // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, and %.2f
    // rounds half up, so 19.999 gives "20.00".
    return String.format(Locale.ENGLISH, "%.2f", price)

}

/** formatTwoDecimals in the form some callers use: price.formatTwoDecimals(). */
@JvmName("formatTwoDecimalsOf")
fun Double.formatTwoDecimals(): String = formatTwoDecimals(this)

fun setFullscreen(activity: Activity) {
    // Below Lollipop this does nothing; otherwise content is laid out behind the status bar, with
    // stable insets.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val window = activity.window
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}

fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}

fun ClosedRange<Int>.randomInRange(): Int {
    // nextInt(n) yields 0..n-1, so for 1..6 it draws from 0..5 and adds 1. An empty range makes n
    // zero or negative, and nextInt then throws IllegalArgumentException.
    return Random().nextInt(endInclusive + 1 - start) + start
}

fun dpToPx(context: Context, dp: Int): Int {
    // Scales by the display density and then truncates: 10 dp at density 2.625 is 26.25, returned
    // as 26.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}

/** The functions above in the form their callers use: AppUtils.x(receiver, ...). */
object AppUtils {
    fun getApp(context: Context) = context.getApp()
    fun formatAmount(value: BigDecimal) = value.formatAmount()
    fun formatPrice(price: Double, currencyCode: String, localeCode: String) = com.zalvovik.utils.formatPrice(price, currencyCode, localeCode)
    fun formatPrice(price: BigDecimal, currencyCode: String, langCode: String) = price.formatPrice(currencyCode, langCode)
    fun formatPrice(price: String, currencySymbol: String, countryCode: String) = formatPrice(price.toDouble(), currencySymbol, countryCode)
    fun formatLocalPrice(item: LocalPriceItem, localeCode: String) = item.formatLocalPrice(localeCode)
    fun applyStrikethrough(discount: String?, pricePart: String, isShowDiscountEllipsize: Boolean = false) = com.zalvovik.utils.applyStrikethrough(discount, pricePart, isShowDiscountEllipsize)
    fun percentToFraction(percent: Int) = com.zalvovik.utils.percentToFraction(percent)
    fun formatTwoDecimals(price: Double) = com.zalvovik.utils.formatTwoDecimals(price)
    fun setFullscreen(activity: Activity) = com.zalvovik.utils.setFullscreen(activity)
    fun getScreenWidth(context: Context) = com.zalvovik.utils.getScreenWidth(context)
    fun dpToPx(context: Context, dp: Int) = com.zalvovik.utils.dpToPx(context, dp)
    fun randomInRange(range: ClosedRange<Int>) = range.randomInRange()
}
