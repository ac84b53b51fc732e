/*
 * Screen showing an assistant's profile and collecting a rating and feedback for it. It is started
 * with a business id, plus the chat record when opened from a chat. onCreate loads the business
 * and shows AgentProfileFragment, and showFeedbackFragment swaps in FeedbackFragment.
 * submitFeedback posts the rating and text through FeedbackApi and saves a feedback-given chat
 * message. After the request completes, whether it succeeds or fails, the feedback prompt is
 * stripped from the stored chat. onStop submits with no text when a rating exists but nothing has
 * been sent yet.
 */
package ai.welraro.android.sdk.feedback;

import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.SdkBaseActivity;
import ai.welraro.android.sdk.data.local.DataHelper;
import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.internal.AnalyticUtils;
import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.messaging.SmartActionsHelper;
import ai.welraro.android.sdk.sync.WelraroAsync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.AgentProfileFragment;
import unnamed.AppNavigation;
import unnamed.ChatRepository;
import unnamed.FeedbackApi;
import unnamed.FeedbackFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import unnamed.SaveChatCallable;
import unnamed.SaveChatListener;

public class AgentDetailsActivity extends SdkBaseActivity {

    /**
     * Opens the screen without a chat, so removeFeedbackPrompt later does nothing; the source is
     * fixed.
     */
    public static void startWithBusinessId(Context context, int businessId) {
        Intent intent = new Intent(context, AgentDetailsActivity.class);
        intent.putExtra("intent_extra_key_business_id", businessId);
        intent.putExtra("intent_extra_source", "Assistant_Profile");
        context.startActivity(intent);
    }

    /**
     * The chat travels as a Parcelable extra and is read back in onCreate, and its business id
     * selects the business to load.
     */
    public static void startWithChat(Context context, ChatModel chat, String source) {
        Intent intent = new Intent(context, AgentDetailsActivity.class);
        intent.putExtra("intent_extra_key_business_id", chat.getBusinessId());
        intent.putExtra("intent_extra_source", source);
        intent.putExtra("intent_key_extra_chat", chat);
        context.startActivity(intent);
    }

    public Business business;
    public ChatModel chat;
    public FrameLayout fragmentContainer;
    public FragmentManager fragmentManager;
    /**
     * A rating of 3 or more is reported as a resolved query. A value of 0 means no rating and
     * stops onStop from submitting.
     */
    public int rating = 0;
    /**
     * Set once submitFeedback has sent a request, so onStop does not send a second one.
     */
    public boolean feedbackSubmitted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before any view or fragment setup when the base class asks for it, leaving the
        // fields below unset.
        if (shouldReturnFromOnCreate()) {
            return;
        }
        else {
            setContentView(R.layout.welraro_activity_agent_details);
            Intent intent = getIntent();
            intent.getStringExtra("intent_extra_source");
            intent.getFloatExtra("agentRating", 0);
            // Defaults to -1 when the extra is missing.
            int businessId = intent.getIntExtra("intent_extra_key_business_id", -1);
            business = DataHelper.getBusiness(businessId);
            // Null when the screen was started with startWithBusinessId.
            chat = intent.getParcelableExtra("intent_key_extra_chat");
            fragmentContainer = (FrameLayout) findViewById(R.id.fragment);
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            String channelName = business.getName();
            Fragment profileFragment = new AgentProfileFragment();
            Bundle arguments = new Bundle();
            // The profile fragment receives only the business name, passed as its channel name
            // argument.
            arguments.putString("bundle_key_channel_name", channelName);
            profileFragment.setArguments(arguments);
            transaction.replace(R.id.fragment, profileFragment, null);
            transaction.commit();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(rating > 0 && !feedbackSubmitted) {
            // No text is passed, so Gson writes the feedback property as JSON null.
            submitFeedback(null);
        }
    }

    public void removeFeedbackPrompt()
    {
        if(chat == null)
            return;
        // Only a chat whose body carries the feedback smart-action tag is changed. The {feedback}
        // placeholder is removed, the type becomes plain text and the chat is saved, so the prompt
        // is not shown again.
        if(AppNavigation.findTag(chat.getBody()) != null && AppNavigation.getTag(chat.getBody()).equals(SmartActionsHelper.Actions.FEEDBACK.key)) {
            String finalMssg = chat.getBody();
            String body = finalMssg.replace("{feedback}", "");
            chat.setBody(body);
            chat.setType(ChatModel.ChatType.TEXT);
            ChatRepository.getInstance().saveChat(new Chat(chat));
        }
    }

    public void showFeedbackFragment(final String msg) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, new FeedbackFragment(), null);
        transaction.commit();
        // The feedback request is sent as soon as the form fragment is shown, with msg as its
        // text.
        submitFeedback(msg);
    }

    public final void submitFeedback(String feedbackText) {
        // Ratings of 3 and up count as resolved, so a rating of 2 sends false and 4 sends true.
        boolean isResolved = rating >= 3;
        JsonObject feedback = new JsonObject();
        feedback.addProperty("business_id", business.getId());
        feedback.addProperty("user_id", PrefUtils.getUserId(this));
        Boolean resolved = isResolved;
        JsonElement resolvedElement = resolved == null ? JsonNull.INSTANCE : new JsonPrimitive(resolved);
        feedback.add("query_resolved", resolvedElement);
        feedback.addProperty("query_rating", rating);
        feedback.addProperty("feedback", feedbackText);
        Call<Object> apiCall = ApiClient.create(FeedbackApi.class).sendFeedback(feedback);
        // Both outcomes remove the feedback prompt, and a failure is also logged.
        apiCall.enqueue(new Callback<Object>() {
            @Override public void onResponse(Call<Object> apiCall, Response<Object> response) {
                removeFeedbackPrompt();
            }
            @Override public void onFailure(Call<Object> apiCall, Throwable error) {
                AnalyticUtils.logException(error);
                removeFeedbackPrompt();
            }
        });

        // The feedback-given message is saved in the background whatever the request result, and
        // feedbackSubmitted is set right after enqueueing, before any response arrives.
        ChatModel feedbackGivenChat = ChatModel.createForUserMsg("{feedbackgiven}", ChatModel.ChatType.FEEDBACK_GIVEN, business.getName(), business.getViaName(), business.getId());
        feedbackGivenChat.setMessageStatus(ChatModel.MessageStatus.SENT);
        ChatRepository chatRepository = ChatRepository.getInstance();
        Chat feedbackChat = new Chat(feedbackGivenChat);
        WelraroAsync.get(new SaveChatCallable(chatRepository, feedbackChat, true), new SaveChatListener(chatRepository));
        feedbackSubmitted = true;
    }
}
