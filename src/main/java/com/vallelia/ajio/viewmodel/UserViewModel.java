package com.vallelia.ajio.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallelia.ajio.data.database.DatabaseCreator;
import com.vallelia.ajio.data.repo.ApiErrorRepo;
import com.vallelia.ajio.data.repo.BaseRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.services.data.Login.CustomerType;
import com.vallelia.ajio.services.data.Login.OTPData;
import com.vallelia.ajio.services.data.SimpleStringData;
import com.vallelia.ajio.services.data.user.GPSResponse;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.services.data.user.UserProfileData;

import org.json.JSONObject;

import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.UserViewModelConsumer;
import unnamed.UserViewModelLambda;
import unnamed.UserViewModelObserver;

/**
 * The signed-in user as the screens see it: whether the user is online and which ids the session
 * holds, the profile and the customer type, the profile edits with their OTPs, and the locale: the
 * pincode and GPS states, whose answers lead to a GPS-data look-up when there is no pincode.
 * The repository calls answer on the main thread into the LiveData below.
 */
public class UserViewModel extends AndroidViewModel {

    /** Locale states: not known yet, known, not available. */
    public static final int LOCALE_STATE_PENDING = 101;
    public static final int LOCALE_STATE_AVAILABLE = 102;
    public static final int LOCALE_STATE_UNAVAILABLE = 103;

    private final UserRepo mUserRepo;
    private final UserInformation userInformation;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final MutableLiveData<DataCallback<UserProfileData>> userProfileLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<CustomerType>> userTypeLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<GPSResponse>> gpsDataLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<OTPData>> requestOtpLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<OTPData>> verifyOtpLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<SimpleStringData>> updateUserProfileLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<?>> cancelRequestLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<?>> staticLinkLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<?>> callbackLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<?>> emailChangeLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<?>> mobileUpdateOtpLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<?>> updateProfileLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<?>> editProfileLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<?>> accessProfileOtpLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataCallback<?>> verifyOtpAccessProfileLiveData = new MutableLiveData<>();

    public int pincodeState = LOCALE_STATE_PENDING;
    public int gpsState = LOCALE_STATE_PENDING;
    public double latitude;
    public double longitude;

    /** The repository must be a UserRepo (the factories hand it over as a BaseRepo). */
    public UserViewModel(@NonNull Application application, BaseRepo repo) {
        super(application);
        mUserRepo = (UserRepo) repo;
        userInformation = UserInformation.getInstance(application);
    }

    public UserViewModel(@NonNull Application application) {
        this(application, new UserRepo(application));
    }

    public boolean isUserOnline() {
        return userInformation.isUserOnline();
    }

    public UserInformation getUserInformation() {
        return userInformation;
    }

    /** The status message the analytics events carry for the user (logged in or guest). */
    public String getLoggedInStatus() {
        return userInformation.getUserStatusMessage();
    }

    public boolean isAccessTokenPresent() {
        return !isEmpty(userInformation.getAccessToken());
    }

    public boolean isCartIdPresent() {
        return !isEmpty(userInformation.getCartId());
    }

    public boolean isGuIdPresent() {
        return !isEmpty(userInformation.getGuId());
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    // ---- profile and customer type

    public LiveData<DataCallback<UserProfileData>> getUserProfileObservable() {
        return userProfileLiveData;
    }

    public void getUserProfile() {
        mUserRepo.getUserProfile(userProfileLiveData);
    }

    public LiveData<DataCallback<CustomerType>> getUserTypeObservable() {
        return userTypeLiveData;
    }

    public void getUserType(String emailId) {
        compositeDisposable.add(mUserRepo.getUserType(emailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userTypeLiveData::setValue,
                        throwable -> userTypeLiveData.setValue(ApiErrorRepo.handleApiException(throwable, "UserType"))));
    }

    /** Signs the user out: the session's user data goes. */
    public void logoutUser() {
        mUserRepo.deleteUserInformation();
    }

    /** Empties the products kept on the device (bag, closet, recently viewed) when the user leaves. */
    public void deleteAllProducts() {
        DatabaseCreator creator = DatabaseCreator.getInstance();
        compositeDisposable.add(creator.performDbOperation(() -> {
                    creator.getDatabase().clearAllTables();
                    return Unit.INSTANCE;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace));
    }

    /** Forgets the user's searches kept on the device. */
    public void deleteSearchEntries() {
        DatabaseCreator creator = DatabaseCreator.getInstance();
        compositeDisposable.add(creator.performDbOperation(() -> {
                    creator.getDatabase().searchDao().deleteAllSearchEntries();
                    return Unit.INSTANCE;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace));
    }

    // ---- profile edits

    public LiveData<DataCallback<OTPData>> getRequestOTPTokenObservable() {
        return requestOtpLiveData;
    }

    public LiveData<DataCallback<OTPData>> getVerifyOTPObservable() {
        return verifyOtpLiveData;
    }

    public LiveData<DataCallback<SimpleStringData>> getUpdateUserProfileObservable() {
        return updateUserProfileLiveData;
    }

    /** Asks for an OTP to the new mobile number [phone] of the user named [name]. */
    public void requestOTPToken(String name, String phone) {
        compositeDisposable.add(mUserRepo.requestOTPToken(name, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserViewModelConsumer(0, new UserViewModelObserver(this, 0)),
                        new UserViewModelConsumer(1, new UserViewModelObserver(this, 1))));
    }

    /** As above, with the user's last name; isEmailChange tells an OTP for an email change. */
    public void requestOTPToken(String firstName, String lastName, String phone, boolean isEmailChange) {
        compositeDisposable.add(mUserRepo.requestOTPToken(firstName, lastName, phone, isEmailChange)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserViewModelConsumer(0, new UserViewModelObserver(this, 0)),
                        new UserViewModelConsumer(1, new UserViewModelObserver(this, 1))));
    }

    public void verifyOTP(UserProfileData userProfileData, String mobileNumber, String otp) {
        compositeDisposable.add(mUserRepo.verifyOTP(userProfileData, mobileNumber, otp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserViewModelConsumer(2, new UserViewModelObserver(this, 2)),
                        new UserViewModelConsumer(3, new UserViewModelObserver(this, 3))));
    }

    public void updateUserProfile(JSONObject profile) {
        compositeDisposable.add(mUserRepo.updateUserProfile(profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserViewModelConsumer(21, new UserViewModelObserver(this, 21)),
                        new UserViewModelConsumer(22, new UserViewModelObserver(this, 22))));
    }

    /** The profile fields as a map (fields with a null value are left out). */
    public void updateUserProfile(java.util.HashMap<String, Object> profile) {
        updateUserProfile(new JSONObject(profile));
    }

    /** The account screen's links, posted to staticLinkLiveData. */
    public void getStaticLinks() {
        compositeDisposable.add(mUserRepo.getStaticLinks()
                .subscribe(new UserViewModelConsumer(8, new UserViewModelObserver(this, 8)),
                        new UserViewModelConsumer(9, new UserViewModelObserver(this, 9))));
    }

    /** Drops the requests still waiting for an answer. */
    public void cancelRequests() {
        compositeDisposable.clear();
    }

    // ---- locale: pincode and GPS

    public LiveData<DataCallback<GPSResponse>> getGPSDataObservable() {
        return gpsDataLiveData;
    }

    public void resetLocaleState() {
        pincodeState = LOCALE_STATE_PENDING;
        gpsState = LOCALE_STATE_PENDING;
    }

    public void setPincodeState(int state) {
        pincodeState = state;
        fetchGPSDataIfNeeded();
    }

    public void setGPSState(int state) {
        gpsState = state;
        fetchGPSDataIfNeeded();
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Without a pincode, the place comes from the device's position once it is known. */
    private void fetchGPSDataIfNeeded() {
        if (pincodeState != LOCALE_STATE_UNAVAILABLE || gpsState != LOCALE_STATE_AVAILABLE) {
            return;
        }
        compositeDisposable.add(mUserRepo.getGPSData(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserViewModelConsumer(6, new UserViewModelObserver(this, 6)),
                        new UserViewModelConsumer(7, new UserViewModelObserver(this, 7))));
    }

    // ---- the LiveData the answers are posted to (raw, as the observers post any DataCallback)

    @SuppressWarnings("rawtypes")
    public MutableLiveData getUserProfileLiveData() {
        return userProfileLiveData;
    }

    @SuppressWarnings("rawtypes")
    public MutableLiveData getGpsDataLiveData() {
        return gpsDataLiveData;
    }

    @SuppressWarnings("rawtypes")
    public MutableLiveData getRequestOtpLiveData() {
        return requestOtpLiveData;
    }

    @SuppressWarnings("rawtypes")
    public MutableLiveData getVerifyOtpLiveData() {
        return verifyOtpLiveData;
    }

    @SuppressWarnings("rawtypes")
    public MutableLiveData getUpdateUserProfileLiveData() {
        return updateUserProfileLiveData;
    }

    @SuppressWarnings("rawtypes")
    public MutableLiveData getCancelRequestLiveData() {
        return cancelRequestLiveData;
    }

    @SuppressWarnings("rawtypes")
    public MutableLiveData getStaticLinkLiveData() {
        return staticLinkLiveData;
    }

    @SuppressWarnings("rawtypes")
    public MutableLiveData getCallbackLiveData() {
        return callbackLiveData;
    }

    @SuppressWarnings("rawtypes")
    public MutableLiveData getEmailChangeLiveData() {
        return emailChangeLiveData;
    }

    @SuppressWarnings("rawtypes")
    public MutableLiveData getMobileUpdateOtpLiveData() {
        return mobileUpdateOtpLiveData;
    }

    @SuppressWarnings("rawtypes")
    public MutableLiveData getUpdateProfileLiveData() {
        return updateProfileLiveData;
    }

    @SuppressWarnings("rawtypes")
    public MutableLiveData getEditProfileLiveData() {
        return editProfileLiveData;
    }

    @SuppressWarnings("rawtypes")
    public MutableLiveData getAccessProfileOtpLiveData() {
        return accessProfileOtpLiveData;
    }

    @SuppressWarnings("rawtypes")
    public MutableLiveData getVerifyOtpAccessProfileLiveData() {
        return verifyOtpAccessProfileLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }

    /** As getUserType(emailId), with the caller's request name on a failure. */
    public void getUserType(String emailId, String requestId) {
        compositeDisposable.add(mUserRepo.getUserType(emailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userTypeLiveData::setValue,
                        throwable -> userTypeLiveData.setValue(ApiErrorRepo.handleApiException(throwable, requestId))));
    }

    /** Sends the OTP that opens the profile for editing; the answer goes to accessProfileOtpLiveData. */
    public void accessProfileSendOtp(String phoneNo, String email) {
        compositeDisposable.add(mUserRepo.accessProfileSendOtp(phoneNo, email)
                .subscribe(new UserViewModelConsumer(27, new UserViewModelObserver(this, 27)),
                        new UserViewModelConsumer(28, new UserViewModelObserver(this, 28))));
    }

    /** Sends the OTP that verifies a RIL employee's email; the answer goes to accessProfileOtpLiveData. */
    public void verifyRILEmplEmailSendOtp(String phoneNo, String email) {
        compositeDisposable.add(mUserRepo.verifyRILEmplEmailSendOtp(phoneNo, email)
                .subscribe(new UserViewModelConsumer(27, new UserViewModelObserver(this, 27)),
                        new UserViewModelConsumer(28, new UserViewModelObserver(this, 28))));
    }

    /** Checks the OTP that opens the profile for editing; the answer goes to verifyOtpAccessProfileLiveData. */
    public void accessProfileVerifyOtp(String otp, String phoneNo, String email) {
        compositeDisposable.add(mUserRepo.accessProfileVerifyOtp(otp, phoneNo, email)
                .subscribe(new UserViewModelConsumer(1, new UserViewModelLambda(this, 1)),
                        new UserViewModelConsumer(0, new UserViewModelLambda(this, 0))));
    }

    /** Checks the OTP sent to a RIL employee's email; the answer goes to verifyOtpAccessProfileLiveData. */
    public void verifyRILEmployeeProfileOtp(String otp, String phoneNo, String email) {
        compositeDisposable.add(mUserRepo.verifyRILEmployeeProfileOtp(otp, phoneNo, email)
                .subscribe(new UserViewModelConsumer(1, new UserViewModelLambda(this, 1)),
                        new UserViewModelConsumer(0, new UserViewModelLambda(this, 0))));
    }
}
