/*
 * Declares the session store contract as getters and setters for auth, locale, counters and flags.
 * Values that callers watch also have Observable variants. The local store id and the user bonuses
 * are streamed wrapped in Optional. Only the one-argument setPersonalizationGender has a body
 * here, and every other method is left to the implementing class.
 */
package com.zalvovik.domain.preferences;

import com.zalvovik.data.cache.entity.UserBonusesData;
import com.zalvovik.data.cloud.api.model.CurrencyItem;
import com.zalvovik.data.cloud.api.model.User;
import com.zalvovik.domain.Optional;
import com.zalvovik.domain.model.AccessToken;
import com.zalvovik.domain.model.auth.actions.UserSession;
import com.zalvovik.domain.model.country.CountryItem;
import com.zalvovik.domain.model.user.Gender;

import java.util.Map;

import io.reactivex.Observable;
import org.joda.time.DateTime;

/**
 * The session store as AppPreferences2 implements it: accessor methods, so Kotlin callers reach
 * them both as properties (userPrefs.country) and as calls (userPrefs.getCountry()).
 */
public interface SessionStore {

	// Session
	boolean isLoggedIn();
	long getExpiryMillis();
	User getUser();
	void incrementTotalSessions();
	void markInstallDateSent();
	Observable<Boolean> observeInStoreModeEnabledManually();

	// Auth
	UserSession getAuthCredentials();
	Observable<UserSession> observeAuthCredentials();
	/**
	 * LoginUseCase, FuserRepository and LogoutManager call this with LoggedIn, Anonymous and
	 * LoggedOut sessions respectively.
	 */
	void setAuthCredentials(UserSession credentials);
	void setAccessToken(AccessToken token);
	/**
	 * LogoutManager calls this before it sets LoggedOut credentials.
	 */
	void clearAuthToken();
	/**
	 * FuserRepository treats a null or empty result as having no fuser and fetches a new one.
	 */
	String getAuthToken();
	void setLocalStoreId(String value);
	/**
	 * LogoutManager reads this before it clears the credentials. LoginUseCase writes it only after
	 * an e-mail login fully completes.
	 */
	String getSignupMethod();

	// Device
	String getLocalStoreId();
	void setFirstVersion(String value);

	// Locale
	Optional<AccessToken> getAccessToken();

	// Headers
	Observable<Map<String, String>> observeHeaders();
	void setHeaders(Map<String, String> headers);
	/** The experiments stored now (empty before any arrive), then completes; observeHeaders follows their changes. */
	Observable<Map<String, String>> getExperiments();

	// Country
	CountryItem getCountry();
	void setCountry(CountryItem country);
	Observable<CountryItem> observeCountry();

	// Currency
	CurrencyItem getCurrency();
	void setCurrency(CurrencyItem currency);
	Observable<CurrencyItem> observeCurrency();

	int getStepCount();
	void setAppOpenFrequency(int value);
	int getScreenFlowCount();
	long getLastSyncTime();
	void setLastSyncTime(long value);
	/**
	 * The type is a boxed Integer, so it may be null, and assigning it to an int then throws
	 * NullPointerException.
	 */
	Integer getNumericUserId();
	void setNumericUserId(Integer userId);
	DateTime getSessionExpiry();
	void setSessionExpiry(DateTime value);
	DateTime getLastSyncDate();
	void setLastSync(DateTime date);
	void resetTimePeriods();
	int getTotalSessions();

	/**
	 * Optional signals absence, because RxJava 2 streams cannot emit null.
	 */
	Observable<Optional<String>> observeLocalStoreId();

	UserBonusesData getUserBonuses();
	void setUserBonuses(UserBonusesData value);
	Observable<Optional<UserBonusesData>> observeUserBonuses();

	void incrementMainScreenOpenCount();
	int getMainScreenOpenCount();
	void setMainScreenOpenCount(int count);

	/**
	 * This is boxed as well, so check it for null before unboxing.
	 */
	Long getCachedUserId();
	void setCachedUserId(Long value);

	void setRateUsCount(int count);
	void setRateUsDisplay(boolean shown);
	void incrementBasketOpenCount();

	void incrementProductOpenCount();
	String getFirstVersion();
	void setSignupMethod(String value);

	/**
	 * The getter returns a boxed Integer while the setter takes an int, so reads can be null even
	 * though writes never are.
	 */
	Integer getOnboardingStep();
	void setOnboardingStep(int step);

	boolean isInstallDateSent();
	boolean isFirstTimePointsTreasureDialogShown();
	void markFirstTimePointsTreasureDialogShown();
	boolean isInStoreModeEnabledManually();
	void setInStoreModeEnabledManually(boolean isEnabled);

	Gender getPersonalizationGender();

	/**
	 * This is the abstract overload every implementation provides. The default one-argument form
	 * funnels into it unless the implementation overrides that form too.
	 */
	void setPersonalizationGender(Gender gender, boolean isTokenChanged);

	/**
	 * isTokenChanged defaults to true, for every implementation.
	 */
	default void setPersonalizationGender(Gender gender) {
		setPersonalizationGender(gender, true);
	}

	Observable<Gender> observePersonalizationGender();
}
