/*
 * Builds the navigation drawer header from the navigation_drawer_header layout, binds its child
 * views with ButterKnife, and forwards each button click to a nullable callback property. Callers
 * drive the display through setters: points, userName, avatar and qrCodeUrl write straight into
 * bound views, while setAuth switches between the anonymous and logged-in groups. These setters
 * touch lateinit views, so none may run before init has inflated and bound them.
 */
package com.zalvovik.screen.activities.view

import android.content.Context
import android.support.constraint.Group
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.utils.setImageUri

class NavigationViewHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * The click handlers set in init read these at click time, so they can be assigned or replaced
     * after construction; while one is null, its click does nothing.
     */
    var alreadyHaveAccountClickListener: (() -> Unit)? = null
    var btnSignUpClickListener: (() -> Unit)? = null
    var btnShowHowItWorksClickListener: (() -> Unit)? = null
    var btnGoToProfileClickListener: (() -> Unit)? = null
    var qrButtonClickListener: (() -> Unit)? = null

    @field:BindView(R.id.vPersonAvatar)
    protected lateinit var vPersonAvatar: SimpleDraweeView

    @field:BindView(R.id.vPersonEmptyAvatar)
    protected lateinit var vPersonEmptyAvatar: ImageView

    @field:BindView(R.id.tvPointsAmount)
    protected lateinit var tvPointsAmount: TextView

    @field:BindView(R.id.tvCollectPoints)
    protected lateinit var tvCollectPoints: TextView

    @field:BindView(R.id.tvUserName)
    protected lateinit var tvUserName: TextView

    @field:BindView(R.id.vProfileButton)
    protected lateinit var vProfileButton: View

    @field:BindView(R.id.btnAlreadyHaveAnAccount)
    protected lateinit var btnAlreadyHaveAnAccount: TextView

    @field:BindView(R.id.btnSignUp)
    protected lateinit var btnSignUp: TextView

    @field:BindView(R.id.btnShowHowItWorks)
    protected lateinit var btnShowHowItWorks: TextView

    @field:BindView(R.id.groupAnonymous)
    protected lateinit var groupAnonymous: Group

    @field:BindView(R.id.groupLoggedIn)
    protected lateinit var groupLoggedIn: Group

    @field:BindView(R.id.ivQrCode)
    protected lateinit var ivQrCode: SimpleDraweeView

    @field:BindView(R.id.btnQrCode)
    protected lateinit var btnQrCode: View

    @field:BindView(R.id.groupQrCode)
    protected lateinit var groupQrCode: Group

    /**
     * The default 0 is stored without running the setter; init later assigns 0 again through it so
     * the label shows 0.
     */
    var points: Int = 0
        set(points) {
            field = points
            tvPointsAmount.text = formatPoints(points)
        }
    /**
     * Starts false, so the first updateAuthState in init shows the anonymous group.
     */
    private var auth = false
    /**
     * Has no backing field; the TextView's text is the only copy.
     */
    var userName: String
        get() = tvUserName.text.toString()
        set(userName) {
            tvUserName.text = userName
        }

    var avatar: String? = null
        set(avatar) {
            // Null, empty and whitespace-only values all take the else path, e.g. "  " dims the
            // avatar to half opacity.
            if (avatar?.isNotBlank() == true) {
                vPersonAvatar.setImageUri(avatar)
                vPersonAvatar.alpha = 1.0f
                vPersonEmptyAvatar.setVisible(false)
            } else {
                vPersonAvatar.setImageUri(null)
                vPersonEmptyAvatar.setVisible(true)
                vPersonAvatar.alpha = 0.5f
            }
            // Stores the value as given, blank or not.
            field = avatar
        }

    var qrCodeUrl: String? = null
        set(qrCodeUrl) {
            ivQrCode.setImageURI(qrCodeUrl)
            // The group is shown for any non-null URL and hidden only for null.
            groupQrCode.setVisible(qrCodeUrl != null)
            field = qrCodeUrl
        }

    init {
        // Inflation must come before bind, and bind before any setter or listener touches a
        // lateinit view.
        inflate(getContext(), R.layout.navigation_drawer_header, this)
        ButterKnife.bind(this)
        btnAlreadyHaveAnAccount.hide()
        updateAuthState()

        btnAlreadyHaveAnAccount.setOnClickListener { alreadyHaveAccountClickListener?.invoke() }
        btnSignUp.setOnClickListener { btnSignUpClickListener?.invoke() }
        btnShowHowItWorks.setOnClickListener { btnShowHowItWorksClickListener?.invoke() }
        vProfileButton.setOnClickListener { btnGoToProfileClickListener?.invoke() }
        btnQrCode.setOnClickListener { qrButtonClickListener?.invoke() }

        // Shown until setRegistrationPoints replaces the text with another count.
        tvCollectPoints.text = context.getString(R.string.sign_up_to_receive_your_first_n_points, 150)

        points = 0
    }

    private fun updateAuthState() {
        groupAnonymous.setVisible(!auth)
        groupLoggedIn.setVisible(auth)
    }

    /**
     * Plain decimal with no grouping, e.g. 1500 becomes "1500".
     */
    private fun formatPoints(points: Int): CharSequence = points.toString()

    fun setAuth(auth: Boolean) {
        // Always reapplies visibility, even when the value is unchanged.
        this.auth = auth
        updateAuthState()
    }

    fun setRegistrationPoints(points: Int) {
        tvCollectPoints.text = context.getString(R.string.sign_up_to_receive_your_first_n_points, points)
    }
}
