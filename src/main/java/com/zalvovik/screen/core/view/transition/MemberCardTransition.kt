/*
 * Animates between the navigation drawer header of MainActivity and a member card screen. For the
 * QR button, the QR code and the card bottom shape, createBoundsAnimator draws the start view into
 * a bitmap and puts it in the drawer layout's overlay. It then moves and resizes that bitmap
 * toward the matching end view, which stays hidden until the move ends. On push (fromTop) a second
 * step raises the card, fades in its texts and slides up its cup image. On pop only the moves run,
 * toward a drawer opened at once.
 */
package com.zalvovik.screen.core.view.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TypeConverter
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.CardView
import android.transition.PathMotion
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOverlay
import android.view.animation.LinearInterpolator
import com.zalvovik.R
import com.zalvovik.screen.activities.view.MainActivity

/**
 * Relies on android.transition.PathMotion, which exists only from API 21.
 */
@TargetApi(21)
class MemberCardTransition : com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler() {

    companion object {
        /**
         * Stateless straight-line path from start to end, shared by every instance.
         */
        private val pathMotion: PathMotion = object : PathMotion() {
            override fun getPath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
                val path = Path()
                path.moveTo(startX, startY)
                path.lineTo(endX, endY)
                return path
            }
        }
    }

    override fun getAnimator(container: ViewGroup, from: View?, to: View?, fromTop: Boolean, replacing: Boolean): Animator {

        // Without both views an empty set is returned, which finishes at once and animates
        // nothing.
        if (from == null || to == null) {
            return AnimatorSet()
        }

        val drawerLayout: DrawerLayout

        // Only a MainActivity holds the drawer and header views searched below. Any other context
        // also gets an empty set.
        val activity = from.context as? MainActivity ?: return AnimatorSet()
        drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        val overlay = drawerLayout.overlay
        // On pop the drawer is opened without animation, so the header is shown as the end of the
        // moves.
        if (!fromTop) {
            activity.drawerLayout.openDrawer(Gravity.START, false)
        }

        // This is the card screen: the pushed view on push, the popped view on pop.
        val firstView = if (fromTop) to else from
        var headerView = activity.findViewById<View>(R.id.navigationDrawerHeader)
        val background = headerView.findViewById<View>(R.id.btnQrCode)
        val backgroundNext = firstView.findViewById<View>(R.id.vBackground)
        val backgroundAnim: Animator
        // The start view is snapshotted and the end view hidden, so the direction of each pair
        // flips with fromTop.
        backgroundAnim = if (fromTop)
            createBoundsAnimator(overlay, background, backgroundNext)
        else
            createBoundsAnimator(overlay, backgroundNext, background)

        val qrCode = headerView.findViewById<View>(R.id.ivQrCode)
        val qrCodeNext = firstView.findViewById<View>(R.id.ivQrCode)
        val qrCodeAnim: Animator
        qrCodeAnim = if (fromTop)
            createBoundsAnimator(overlay, qrCode, qrCodeNext)
        else
            createBoundsAnimator(overlay, qrCodeNext, qrCode)

        val cardBottomShape = headerView.findViewById<View>(R.id.ivProfileCardBottomShape)
        val cardBottomShapeNext = firstView.findViewById<View>(R.id.ivProfileCardBottomShape)
        val cardBottomShapeAnim: Animator
        cardBottomShapeAnim = if (fromTop)
            createBoundsAnimator(overlay, cardBottomShape, cardBottomShapeNext)
        else
            createBoundsAnimator(overlay, cardBottomShapeNext, cardBottomShape)

        val cardFieldsAnimSet = AnimatorSet()
        val cardView = firstView.findViewById<CardView>(R.id.cvMemberCard)

        // These animators run only on push, after the moves, and act on the card screen.
        val qrCodeCardElevationAnim = createElevationAnimator(cardView)
        val tvUserName = firstView.findViewById<View>(R.id.tvUserName)
        val tvUserId = firstView.findViewById<View>(R.id.tvUserId)
        val tvQrDescription = firstView.findViewById<View>(R.id.tvQrDescriptionText)
        val cardContentFadeAnim = createFadeAnimator(tvUserName, tvUserId, tvQrDescription)

        val qrCardCup = firstView.findViewById<View>(R.id.ivCardCup)
        val cupTranslationAnim = createTranslationAnimator(qrCardCup)

        cardFieldsAnimSet.interpolator = LinearInterpolator()
        cardFieldsAnimSet.duration = 200
        cardFieldsAnimSet.playTogether(qrCodeCardElevationAnim, cardContentFadeAnim, cupTranslationAnim)

        val layer1AnimSet = AnimatorSet()
        layer1AnimSet.playTogether(backgroundAnim, qrCodeAnim, cardBottomShapeAnim)
        layer1AnimSet.interpolator = android.support.v4.view.animation.LinearOutSlowInInterpolator()
        // From here headerView names the card screen, where the ids below are looked up.
        headerView = if (fromTop) to else from

        // views of the target screen that stay hidden while the shared elements move
        val ids = if (fromTop) listOf(R.id.tvUserName, R.id.ivCardCup, R.id.tvUserId, R.id.clCardContent,
                R.id.tvQrDescriptionText) else emptyList<Int>()

        // On pop ids is empty, so the VisibilityListener hides and shows nothing.
        val targets = ArrayList<View>(10)
        for (id in ids) targets.add(headerView.findViewById(id))
        layer1AnimSet.addListener(VisibilityListener(targets))
        layer1AnimSet.duration = 200
        val animSet = AnimatorSet()
        // Push runs the moves and then the card fields, 400 ms in all; pop runs the moves only,
        // 200 ms.
        if (fromTop) animSet.playSequentially(layer1AnimSet, cardFieldsAnimSet)
        else animSet.play(layer1AnimSet)
        return animSet

    }

    /**
     * Leaves the outgoing view as the animation left it; no property is reset.
     */
    override fun resetFromView(from: View) {
        // do nothing
    }

    /**
     * Slides the view up from one own height below to its laid-out place. The height is read now,
     * so a view with height 0 does not move.
     */
    private fun createTranslationAnimator(view: View): Animator {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationY", view.height.toFloat(), 0f))
    }

    private fun createBoundsAnimator(overlay: ViewOverlay,
                                     startView: View,
                                     endView: View): Animator {
        val startViewW = startView.width
        val startViewH = startView.height
        val endViewW = endView.width
        val endViewH = endView.height

        // Snapshot of the start view; a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(startViewW, startViewH,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        startView.draw(canvas)
        val startLocation = IntArray(2)
        // Window coordinates serve both as the drawable's start bounds and as the path endpoints.
        startView.getLocationInWindow(startLocation)
        val startX = startLocation[0]
        val startY = startLocation[1]
        val endLocation = IntArray(2)
        endView.getLocationInWindow(endLocation)
        val endX = endLocation[0]
        val endY = endLocation[1]

        val drawable = BitmapDrawable(startView.resources, bitmap)
        drawable.setBounds(startX, startY, startX + startViewW, startY + startViewH)
        val path = pathMotion.getPath(startX.toFloat(), startY.toFloat(), endX.toFloat(),
                endY.toFloat())

        // Arguments run start X, end X, start Y, end Y, then start width, start height, end width,
        // end height. BoundsOriginProperty names the last four left and top.
        val originProperty = BoundsOriginProperty(
                startX.toFloat(), endX.toFloat(), startY.toFloat(), endY.toFloat(),
                startViewW.toFloat(), startViewH.toFloat(), endViewW.toFloat(), endViewH.toFloat())
        // With no converter, the animator feeds path points straight to BoundsOriginProperty.set
        // on each frame.
        val animator = ObjectAnimator.ofPropertyValuesHolder(drawable,
                PropertyValuesHolder.ofObject(originProperty, null as TypeConverter<PointF, PointF>?, path))
        animator.addListener(OverlayListener(overlay, drawable, endView))
        return animator
    }

    private fun createElevationAnimator(view: CardView): Animator {
        val resources = view.context.resources
        val dps = 20
        val start = 0
        // 20 dp in pixels: density 3 gives 60, density 1.5 gives 30.
        val end = (dps * resources.displayMetrics.density).toInt()
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("cardElevation", start.toFloat(), end.toFloat()))
    }

    private fun createFadeAnimator(vararg views: View): Animator {
        val animSet = AnimatorSet()
        // Each view fades from alpha 0 to 1, all at the same time.
        val animators = ArrayList<Animator>(views.size)

        for (view in views) {
            animators.add(ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("alpha", 0f, 1f)))
        }
        animSet.playTogether(animators)
        return animSet
    }

    /**
     * Shows the moving snapshot in place of the target. At start the bitmap joins the overlay and
     * the target hides. At end, which also follows a cancel, the target reappears and the bitmap
     * leaves.
     */
    private class OverlayListener(private val overlay: ViewOverlay, private val drawable: BitmapDrawable, private val target: View) : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            overlay.add(drawable)
            target.visibility = View.INVISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            target.visibility = View.VISIBLE
            overlay.remove(drawable)
        }
    }

    /**
     * Hides the listed card views while the moves run and shows them again when they end.
     */
    private class VisibilityListener(private val views: List<View>) : android.animation.AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            for (view in views) {
                view.visibility = View.INVISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            for (view in views) {
                view.visibility = View.VISIBLE
            }
        }
    }
}
