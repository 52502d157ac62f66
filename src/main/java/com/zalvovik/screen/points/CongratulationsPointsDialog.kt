/*
 * Shows a loyalty-points award screen whose point count arrives through a Bundle. Dependencies are
 * bound on attach, and a stored preference flag picks one of two title and body wordings. Tapping
 * the continue button or the surrounding container clears the navigator's back stack.
 */
package com.zalvovik.screen.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.BackHandler
import com.zalvovik.screen.core.view.base.BaseController
import javax.inject.Inject

class CongratulationsPointsDialog(args: Bundle) : BaseController(args), BackHandler {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userPrefs: AppPreferences2

    @BindView(R.id.tvPoints)
    lateinit var tvPoints: TextView

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(R.id.tvBody)
    lateinit var tvBody: TextView

    @BindView(R.id.btnContinue)
    lateinit var btnContinue: Button

    @BindView(R.id.container)
    lateinit var container: FrameLayout

    /**
     * getInt yields 0 if the key is missing.
     */
    private val points: Int = args.getInt(POINTS_ARG)

    /**
     * Wraps the count under POINTS_ARG so the primary constructor can read it back.
     */
    constructor(points: Int) : this(
        BundleBuilder()
            .putInt(POINTS_ARG, points)
            .build()
    )

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        // Passing false leaves attaching to the caller, which receives the returned view.
        return inflater.inflate(
            R.layout.controller_congratulations_points,
            container,
            false
        )
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Binds navigator and userPrefs; it must precede their first use below, or reading the
        // lateinit fields throws.
        controllerComponent.bind(this)
        tvPoints.text = points.toString()
        // The first points dialog gets its own wording, and is marked as shown right away
        if (userPrefs.isFirstTimePointsTreasureDialogShown()) {
            userPrefs.markFirstTimePointsTreasureDialogShown()
            // points fills the string's format argument, so 50 points puts 50 into the title.
            tvTitle.text = view.context.getString(R.string.wow_you_just_got_loyalty_points, points)
            tvBody.text = view.context.getString(R.string.find_more_vouchers_like_this_one)
        } else {
            tvTitle.text = view.context.getString(
                R.string.congratulations_you_just_found_loyalty_points,
                points
            )
            tvBody.text =
                view.context.getString(R.string.keep_it_up_to_get_more_products_for_free)
        }
        // Both targets clear the whole back stack, so the button and the container leave the
        // screen the same way.
        btnContinue.setOnClickListener { navigator.clearBackStack() }
        container.setOnClickListener { navigator.clearBackStack() }
    }

    companion object {
        private const val POINTS_ARG = "points"
    }
}
