/*
 * Dialog fragment with three Facebook actions: invite friends, open the app's Facebook page, and
 * link the account. The base class never assigns its protected collaborators; a subclass must set
 * them before onCreateView, because the click handlers and the linked-account check use them
 * directly. newInstance returns the Facebook subclass and stores the caller's "FROM" tag, which
 * the link action passes on. Each button starts its work and then dismisses the dialog at once, so
 * later callbacks run after the dialog is gone.
 */
package com.drabenex.gamescommon.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.tracking.InviteEvent;
import com.drabenex.gamescommon.tracking.LikeEvent;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginDataSource2;
import com.drabenex.gamescommon.social2.AsyncLinkTask;
import com.drabenex.tools.analytics.Analytics;
import com.drabenex.tools.debug.DebugMode;
import com.drabenex.tools.b.Preferences;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.widget.CustomFontTextView;
import com.drabenex.tools.widget.dialog.BaseDialogFragment2;

import java.util.List;

public class SocialActionsDialog extends BaseDialogFragment2
{

   /**
    * The six collaborators below are assigned by a subclass's init; here they stay null.
    */
   protected LoginDataSource loginSource;
   protected SocialManager socialServices;
   protected LoginDataSource2 userDatasource;
   protected Preferences preferences;
   protected FacebookManager socialClient;
   protected Analytics analytics;
   private View dialogView;
   /**
    * Called only after a successful account link; when it is null, no notification is made.
    */
   private OnLinkedListener listener;
   
   public static SocialActionsDialog newInstance(String from)
   {
	   // The subclass is created so its onCreate runs init and fills the collaborators.
	   SocialActionsDialog dialog = new FacebookActionsDialogImpl();
	   
	   Bundle bundle = new Bundle();
	   // The link action later reads this tag with getArguments().getString("FROM").
	   bundle.putString("FROM", from);
	   dialog.setArguments(bundle);
	   
	   return dialog;
   }
   
   @Override                                 
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      dialogView = inflater.inflate(R.layout.facebook_actions, container);
      setCancelable(true);
      // getDialog is used here, so the fragment must be shown as a dialog and not embedded as a
      // plain fragment.
      getDialog().setCanceledOnTouchOutside(true);
      
      RelativeLayout inviteBtn = (RelativeLayout) dialogView.findViewById(R.id.btnFacebookInvite);
      inviteBtn.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            if (getActivity() != null)
            {             
               // The activity is captured now because the invite result can arrive after dismiss,
               // when getActivity would return null.
               final Activity activity = getActivity();
               
               // The invite is sent only after ensureFacebookLink reports success; cancel and
               // failure do nothing.
               socialServices.ensureFacebookLink(getActivity(),new SocialManager.SocialCallback(){
                 public void onSuccess(){
                    
                    // The invite text is the try_out string formatted with the app name.
                    socialClient.inviteFriends(activity,String.format(activity.getString(R.string.try_out), activity.getString(R.string.app_name)), new FacebookManager.RequestCallback<List<String>>(){
                       @Override
                       public void onSuccess(List<String> recipients){
                          // The invite event is tracked only when Facebook reports success, not on
                          // each button press.
                          trackInviteClick();
                          Toast.makeText(activity, R.string.facebook_invite_success, Toast.LENGTH_SHORT).show();
                       }
                       @Override
                       public void onError(String message){
                          if(activity != null){
                             Toast.makeText(activity, R.string.facebook_invite_failure, Toast.LENGTH_SHORT).show();
                             
                             // The raw Facebook error text is shown only in debug mode; users see
                             // just the generic failure toast.
                             if(DebugMode.isEnabled()){
                                Toast.makeText(activity, "Facebook Error: " + message, Toast.LENGTH_SHORT).show();   
                             }
                          }
                       }
                       @Override
                       public void onCancel(){}
                    });
                 }
                 public void onCancel(){}
                 public void onFailure(){}
               });

               // The dialog closes right after the link check starts, without waiting for the
               // invite.
               dismiss();               
            }
         }
      });

      RelativeLayout likeBtn = (RelativeLayout) dialogView.findViewById(R.id.btnFacebookLike);
      CustomFontTextView fanText = (CustomFontTextView)dialogView.findViewById(R.id.txtFbLike);
      // getActivity is used without a null check, so this needs the fragment attached while its
      // view is built.
      fanText.setText(String.format(getActivity().getString(R.string.facebook_like), getActivity().getString(R.string.app_name)));
      likeBtn.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
        	// The like is tracked before the activity check, so it is counted even when no page
        	// can be opened.
        	trackLinkClick();
            if (getActivity() != null)
            {
               Intent intent = null;

               // Open the page in the Facebook app when installed, else in the mobile web site
               try
               {
                  // getPackageInfo throws when the Facebook app is not installed; the catch then
                  // falls back to the mobile web page.
                  getActivity().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                  intent = new Intent("android.intent.action.VIEW", Uri.parse("fb://page/" + getActivity().getString(R.string.facebook_app_profile_id)));
               }
               catch(Exception e)
               {
                  intent = new Intent("android.intent.action.VIEW", Uri.parse(getActivity().getString(R.string.facebook_mobile_web)));
               }

               getActivity().startActivity(intent);
            }

            dismiss();
         }
      });

      RelativeLayout syncBtn = (RelativeLayout) dialogView.findViewById(R.id.btnFacebookLink);
      syncBtn.setOnClickListener(new View.OnClickListener(){
         public void onClick(View v)
         {
        	 // The task receives the loading text, the collaborators and the "FROM" tag;
        	 // getArguments is non-null only if the dialog came from newInstance.
        	 new AsyncLinkTask< FragmentActivity, SocialActionsDialog >(getString(R.string.loading), socialClient, userDatasource, loginSource, analytics, getArguments().getString("FROM"))
        	 {
                @Override
                protected void onLinkSuccess(FragmentActivity baseActivity)
                {
                   // The base task handles the success first; the listener is then told the
                   // account is now linked.
                   super.onLinkSuccess(baseActivity);
                   
                   if(listener != null)
                      listener.onLinked();
                }
        	 }.execute(getActivity());            

        	 dismiss();
         }
      });

      // A non-null Facebook id means the account is already linked: the link row and its separator
      // are hidden, and the like row becomes the top item with the top-row background.
      if(loginSource.getFacebookId() != null)
      {
    	 syncBtn.setVisibility(View.GONE);
         dialogView.findViewById(R.id.sepFacebookLink).setVisibility(View.GONE);
         likeBtn.setBackgroundResource(R.drawable.social_item_background_top);   
      }
      else
         likeBtn.setBackgroundResource(R.drawable.social_item_background);
      
      return dialogView;
   }
   
   
   /**
    * The analytics null check keeps tracking optional.
    */
   private void trackLinkClick(){
	   if (analytics != null){
          analytics.trackEvent(new LikeEvent());
       }  
   }
   
   private void trackInviteClick(){
	   if(analytics != null){
          analytics.trackEvent(new InviteEvent());
       }
   }
   
   /**
    * Implemented by callers that need to react when the Facebook account is linked.
    */
   public interface OnLinkedListener
   {
	   public void onLinked();
   }

}
