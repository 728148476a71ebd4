/*
 * Creates Android data-binding objects for 43 layouts of this app, as an androidx
 * DataBinderMapper. A static SparseIntArray turns each R.layout resource id into a local number
 * from 1 to 43. getDataBinder switches on that number, checks the root view's tag against the one
 * expected "layout/<name>_0" string, and builds the matching BindingImpl from the component and
 * the view. Two holder classes are filled the first time they are used and answer the reverse
 * lookups: getLayoutId maps a tag string to a layout id, and convertBrIdToString maps a
 * binding-variable id to its name. collectDependencies returns two further mappers from other
 * packages.
 */
package com.ralvinia.quavorio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.databinding.ActivityAboutUsBindingImpl;
import com.ralvinia.quavorio.databinding.ActivityAuthenticationAllBindingImpl;
import com.ralvinia.quavorio.databinding.ActivityEditUserInfoBindingImpl;
import com.ralvinia.quavorio.databinding.ActivityEducationDetailBindingImpl;
import com.ralvinia.quavorio.databinding.ActivityFinishInfoBindingImpl;
import com.ralvinia.quavorio.databinding.ActivityInviteFriendBindingImpl;
import com.ralvinia.quavorio.databinding.ActivityInviteInterviewBindingImpl;
import com.ralvinia.quavorio.databinding.ActivityInviteTakeCashBindingImpl;
import com.ralvinia.quavorio.databinding.ActivityMainAppBindingImpl;
import com.ralvinia.quavorio.databinding.ActivityPersonalIntentionBindingImpl;
import com.ralvinia.quavorio.databinding.ActivityResumeBindingImpl;
import com.ralvinia.quavorio.databinding.DyVideoListItemBindingImpl;
import com.ralvinia.quavorio.databinding.EducationResumeItemNewBindingImpl;
import com.ralvinia.quavorio.databinding.FragmentBaseListPageBindingImpl;
import com.ralvinia.quavorio.databinding.FragmentCompanyChatBindingImpl;
import com.ralvinia.quavorio.databinding.FragmentCompanyMessageBindingImpl;
import com.ralvinia.quavorio.databinding.FragmentCompanyMineV2BindingImpl;
import com.ralvinia.quavorio.databinding.FragmentCompanyRegisterBaseInfoBindingImpl;
import com.ralvinia.quavorio.databinding.FragmentCompanyRegisterCompanyAuthBindingImpl;
import com.ralvinia.quavorio.databinding.FragmentCompanyRegisterCompanyInfoBindingImpl;
import com.ralvinia.quavorio.databinding.FragmentJobDetailBindingImpl;
import com.ralvinia.quavorio.databinding.FragmentUserChatBindingImpl;
import com.ralvinia.quavorio.databinding.FragmentUserFoundChatBindingImpl;
import com.ralvinia.quavorio.databinding.FragmentUserMessageBindingImpl;
import com.ralvinia.quavorio.databinding.FragmentUserMineBindingImpl;
import com.ralvinia.quavorio.databinding.FragmentVideoPlayBindingImpl;
import com.ralvinia.quavorio.databinding.ItemInviteFriendBindingImpl;
import com.ralvinia.quavorio.databinding.ItemJobQuestionBindingImpl;
import com.ralvinia.quavorio.databinding.ItemMessageBindingImpl;
import com.ralvinia.quavorio.databinding.ItemReceivedResumeBindingImpl;
import com.ralvinia.quavorio.databinding.ItemUserLikeBindingImpl;
import com.ralvinia.quavorio.databinding.ItemVideoCoreBindingImpl;
import com.ralvinia.quavorio.databinding.ItemVideoIdleBindingImpl;
import com.ralvinia.quavorio.databinding.ItemVideoPageBindingImpl;
import com.ralvinia.quavorio.databinding.LayoutCompanyMineIconsBindingImpl;
import com.ralvinia.quavorio.databinding.LayoutCompanyRoleVideoPlayControllerBindingImpl;
import com.ralvinia.quavorio.databinding.LayoutCompanyVideoPlayControllBindingImpl;
import com.ralvinia.quavorio.databinding.LayoutJobDetailCompanyInfoBindingImpl;
import com.ralvinia.quavorio.databinding.LayoutMinePointsBindingImpl;
import com.ralvinia.quavorio.databinding.LayoutNewUserItemBindingImpl;
import com.ralvinia.quavorio.databinding.MessageListItemBindingImpl;
import com.ralvinia.quavorio.databinding.PublishPositionListItemBindingImpl;
import com.ralvinia.quavorio.databinding.VisitantItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-instance state. Every table is static and is filled once during class
 * initialisation, and the methods only read those tables afterwards. Any number of instances
 * therefore give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not one of these layouts". Each number must be unique
   * within this class and must equal its case label in the switch.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONALL = 2;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 3;

  private static final int LAYOUT_ACTIVITYEDUCATIONDETAIL = 4;

  private static final int LAYOUT_ACTIVITYFINISHINFO = 5;

  private static final int LAYOUT_ACTIVITYINVITEFRIEND = 6;

  private static final int LAYOUT_ACTIVITYINVITEINTERVIEW = 7;

  private static final int LAYOUT_ACTIVITYINVITETAKECASH = 8;

  private static final int LAYOUT_ACTIVITYMAINAPP = 9;

  private static final int LAYOUT_ACTIVITYPERSONALINTENTION = 10;

  private static final int LAYOUT_ACTIVITYRESUME = 11;

  private static final int LAYOUT_DYVIDEOLISTITEM = 12;

  private static final int LAYOUT_EDUCATIONRESUMEITEMNEW = 13;

  private static final int LAYOUT_FRAGMENTBASELISTPAGE = 14;

  private static final int LAYOUT_FRAGMENTCOMPANYCHAT = 15;

  private static final int LAYOUT_FRAGMENTCOMPANYMESSAGE = 16;

  private static final int LAYOUT_FRAGMENTCOMPANYMINEV2 = 17;

  private static final int LAYOUT_FRAGMENTCOMPANYREGISTERBASEINFO = 18;

  private static final int LAYOUT_FRAGMENTCOMPANYREGISTERCOMPANYAUTH = 19;

  private static final int LAYOUT_FRAGMENTCOMPANYREGISTERCOMPANYINFO = 20;

  private static final int LAYOUT_FRAGMENTJOBDETAIL = 21;

  private static final int LAYOUT_FRAGMENTUSERCHAT = 22;

  private static final int LAYOUT_FRAGMENTUSERFOUNDCHAT = 23;

  private static final int LAYOUT_FRAGMENTUSERMESSAGE = 24;

  private static final int LAYOUT_FRAGMENTUSERMINE = 25;

  private static final int LAYOUT_FRAGMENTVIDEOPLAY = 26;

  private static final int LAYOUT_ITEMINVITEFRIEND = 27;

  private static final int LAYOUT_ITEMJOBQUESTION = 28;

  private static final int LAYOUT_ITEMMESSAGE = 29;

  private static final int LAYOUT_ITEMRECEIVEDRESUME = 30;

  private static final int LAYOUT_ITEMUSERLIKE = 31;

  private static final int LAYOUT_ITEMVIDEOCORE = 32;

  private static final int LAYOUT_ITEMVIDEOIDLE = 33;

  private static final int LAYOUT_ITEMVIDEOPAGE = 34;

  private static final int LAYOUT_LAYOUTCOMPANYMINEICONS = 35;

  private static final int LAYOUT_LAYOUTCOMPANYROLEVIDEOPLAYCONTROLLER = 36;

  private static final int LAYOUT_LAYOUTCOMPANYVIDEOPLAYCONTROLL = 37;

  private static final int LAYOUT_LAYOUTJOBDETAILCOMPANYINFO = 38;

  private static final int LAYOUT_LAYOUTMINEPOINTS = 39;

  private static final int LAYOUT_LAYOUTNEWUSERITEM = 40;

  private static final int LAYOUT_MESSAGELISTITEM = 41;

  private static final int LAYOUT_PUBLISHPOSITIONLISTITEM = 42;

  /**
   * Highest local number. It equals the entry count, 43, that sizes INTERNAL_LAYOUT_ID_LOOKUP and
   * the tag map. A new layout would take 44 and would need an entry in each table and a case in
   * the switch.
   */
  private static final int LAYOUT_VISITANTITEM = 43;

  /**
   * Keyed by the R.layout resource id, while the switch in getDataBinder works on the 1-to-43
   * numbers above. This table is the only bridge between the two. Its initial capacity of 43
   * matches the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each put pairs one layout resource with its local number. If a layout were left out here,
    // getDataBinder would never reach its case, even though the case exists, because the lookup
    // would return 0 and the method would return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.activity_authentication_all, LAYOUT_ACTIVITYAUTHENTICATIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.activity_education_detail, LAYOUT_ACTIVITYEDUCATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.activity_finish_info, LAYOUT_ACTIVITYFINISHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.activity_invite_friend, LAYOUT_ACTIVITYINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.activity_invite_interview, LAYOUT_ACTIVITYINVITEINTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.activity_invite_take_cash, LAYOUT_ACTIVITYINVITETAKECASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.activity_main_app, LAYOUT_ACTIVITYMAINAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.activity_personal_intention, LAYOUT_ACTIVITYPERSONALINTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.activity_resume, LAYOUT_ACTIVITYRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.dy_video_list_item, LAYOUT_DYVIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.education_resume_item_new, LAYOUT_EDUCATIONRESUMEITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.fragment_base_list_page, LAYOUT_FRAGMENTBASELISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.fragment_company_chat, LAYOUT_FRAGMENTCOMPANYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.fragment_company_message, LAYOUT_FRAGMENTCOMPANYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.fragment_company_mine_v2, LAYOUT_FRAGMENTCOMPANYMINEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.fragment_company_register_base_info, LAYOUT_FRAGMENTCOMPANYREGISTERBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.fragment_company_register_company_auth, LAYOUT_FRAGMENTCOMPANYREGISTERCOMPANYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.fragment_company_register_company_info, LAYOUT_FRAGMENTCOMPANYREGISTERCOMPANYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.fragment_job_detail, LAYOUT_FRAGMENTJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.fragment_user_chat, LAYOUT_FRAGMENTUSERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.fragment_user_found_chat, LAYOUT_FRAGMENTUSERFOUNDCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.fragment_user_message, LAYOUT_FRAGMENTUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.fragment_user_mine, LAYOUT_FRAGMENTUSERMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.fragment_video_play, LAYOUT_FRAGMENTVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.item_invite_friend, LAYOUT_ITEMINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.item_job_question, LAYOUT_ITEMJOBQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.item_received_resume, LAYOUT_ITEMRECEIVEDRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.item_user_like, LAYOUT_ITEMUSERLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.item_video_core, LAYOUT_ITEMVIDEOCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.item_video_idle, LAYOUT_ITEMVIDEOIDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.item_video_page, LAYOUT_ITEMVIDEOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.layout_company_mine_icons, LAYOUT_LAYOUTCOMPANYMINEICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.layout_company_role_video_play_controller, LAYOUT_LAYOUTCOMPANYROLEVIDEOPLAYCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.layout_company_video_play_controll, LAYOUT_LAYOUTCOMPANYVIDEOPLAYCONTROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.layout_job_detail_company_info, LAYOUT_LAYOUTJOBDETAILCOMPANYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.layout_mine_points, LAYOUT_LAYOUTMINEPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.layout_new_user_item, LAYOUT_LAYOUTNEWUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.message_list_item, LAYOUT_MESSAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.publish_position_list_item, LAYOUT_PUBLISHPOSITIONLISTITEM);
    // Final put. After this block the table is only read, by both getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.quavorio.R.layout.visitant_item, LAYOUT_VISITANTITEM);
  }

  /**
   * Builds the binding for a layout with a single root view. The steps are: translate the resource
   * id to a local number, check the tag on the root view, then call the constructor of the
   * matching Impl class. An unknown layout returns null. A known layout with a missing or wrong
   * tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not put in the static block, SparseIntArray.get yields its default value
    // of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero skips everything, including the tag check. A view without a tag therefore raises
    // nothing when its layout is not one of these 43.
    if(localizedLayoutId > 0) {
      // The tag is read once into a local, so the null check and every case compare against the
      // same object.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is refused with a RuntimeException before any
      // case is tried. The tag comparison is the only check that the view matches the layout id
      // passed in.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. It compares the tag to the single expected string for that
      // layout and returns a new binding on a match. Otherwise it throws IllegalArgumentException
      // naming the layout and the tag received. No case falls through, since each one ends in a
      // return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // comparison and never causes a ClassCastException. The whole string, including the
          // trailing _0, must match exactly.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Reached when the view has a tag but it is a different string. For example, a view
          // tagged "layout/activity_resume_0" passed in with the activity_about_us id ends up
          // here. The message includes the received tag.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONALL: {
          if ("layout/activity_authentication_all_0".equals(tag)) {
            return new ActivityAuthenticationAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDUCATIONDETAIL: {
          if ("layout/activity_education_detail_0".equals(tag)) {
            return new ActivityEducationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_education_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINISHINFO: {
          if ("layout/activity_finish_info_0".equals(tag)) {
            return new ActivityFinishInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finish_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIEND: {
          if ("layout/activity_invite_friend_0".equals(tag)) {
            return new ActivityInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEINTERVIEW: {
          if ("layout/activity_invite_interview_0".equals(tag)) {
            return new ActivityInviteInterviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_interview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITETAKECASH: {
          if ("layout/activity_invite_take_cash_0".equals(tag)) {
            return new ActivityInviteTakeCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_take_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINAPP: {
          if ("layout/activity_main_app_0".equals(tag)) {
            return new ActivityMainAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINTENTION: {
          if ("layout/activity_personal_intention_0".equals(tag)) {
            return new ActivityPersonalIntentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_intention is invalid. Received: " + tag);
        }
        // Worked example: a layoutId equal to R.layout.activity_resume maps to 11 and lands here.
        // With the tag "layout/activity_resume_0" it yields an ActivityResumeBindingImpl; with any
        // other non-null tag it throws IllegalArgumentException.
        case  LAYOUT_ACTIVITYRESUME: {
          if ("layout/activity_resume_0".equals(tag)) {
            return new ActivityResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resume is invalid. Received: " + tag);
        }
        case  LAYOUT_DYVIDEOLISTITEM: {
          if ("layout/dy_video_list_item_0".equals(tag)) {
            return new DyVideoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dy_video_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDUCATIONRESUMEITEMNEW: {
          if ("layout/education_resume_item_new_0".equals(tag)) {
            return new EducationResumeItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for education_resume_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASELISTPAGE: {
          if ("layout/fragment_base_list_page_0".equals(tag)) {
            return new FragmentBaseListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYCHAT: {
          if ("layout/fragment_company_chat_0".equals(tag)) {
            return new FragmentCompanyChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYMESSAGE: {
          if ("layout/fragment_company_message_0".equals(tag)) {
            return new FragmentCompanyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_message is invalid. Received: " + tag);
        }
        // The layout name keeps its _v2 part, so the expected tag is
        // "layout/fragment_company_mine_v2_0", with _0 after the _v2.
        case  LAYOUT_FRAGMENTCOMPANYMINEV2: {
          if ("layout/fragment_company_mine_v2_0".equals(tag)) {
            return new FragmentCompanyMineV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_mine_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYREGISTERBASEINFO: {
          if ("layout/fragment_company_register_base_info_0".equals(tag)) {
            return new FragmentCompanyRegisterBaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_register_base_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYREGISTERCOMPANYAUTH: {
          if ("layout/fragment_company_register_company_auth_0".equals(tag)) {
            return new FragmentCompanyRegisterCompanyAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_register_company_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYREGISTERCOMPANYINFO: {
          if ("layout/fragment_company_register_company_info_0".equals(tag)) {
            return new FragmentCompanyRegisterCompanyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_register_company_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBDETAIL: {
          if ("layout/fragment_job_detail_0".equals(tag)) {
            return new FragmentJobDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCHAT: {
          if ("layout/fragment_user_chat_0".equals(tag)) {
            return new FragmentUserChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERFOUNDCHAT: {
          if ("layout/fragment_user_found_chat_0".equals(tag)) {
            return new FragmentUserFoundChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_found_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERMESSAGE: {
          if ("layout/fragment_user_message_0".equals(tag)) {
            return new FragmentUserMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERMINE: {
          if ("layout/fragment_user_mine_0".equals(tag)) {
            return new FragmentUserMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAY: {
          if ("layout/fragment_video_play_0".equals(tag)) {
            return new FragmentVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEFRIEND: {
          if ("layout/item_invite_friend_0".equals(tag)) {
            return new ItemInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOBQUESTION: {
          if ("layout/item_job_question_0".equals(tag)) {
            return new ItemJobQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECEIVEDRESUME: {
          if ("layout/item_received_resume_0".equals(tag)) {
            return new ItemReceivedResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_received_resume is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERLIKE: {
          if ("layout/item_user_like_0".equals(tag)) {
            return new ItemUserLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCORE: {
          if ("layout/item_video_core_0".equals(tag)) {
            return new ItemVideoCoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_core is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOIDLE: {
          if ("layout/item_video_idle_0".equals(tag)) {
            return new ItemVideoIdleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_idle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPAGE: {
          if ("layout/item_video_page_0".equals(tag)) {
            return new ItemVideoPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMPANYMINEICONS: {
          if ("layout/layout_company_mine_icons_0".equals(tag)) {
            return new LayoutCompanyMineIconsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_company_mine_icons is invalid. Received: " + tag);
        }
        // This layout and the next one have similar names but separate local numbers, tag strings
        // and binding classes. A view tagged for one of them is rejected by the other's case.
        case  LAYOUT_LAYOUTCOMPANYROLEVIDEOPLAYCONTROLLER: {
          if ("layout/layout_company_role_video_play_controller_0".equals(tag)) {
            return new LayoutCompanyRoleVideoPlayControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_company_role_video_play_controller is invalid. Received: " + tag);
        }
        // The expected tag uses the layout name exactly as spelled in R.layout. Changing that
        // spelling means updating the constant name, the lookup put, this string and the tag map
        // together.
        case  LAYOUT_LAYOUTCOMPANYVIDEOPLAYCONTROLL: {
          if ("layout/layout_company_video_play_controll_0".equals(tag)) {
            return new LayoutCompanyVideoPlayControllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_company_video_play_controll is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTJOBDETAILCOMPANYINFO: {
          if ("layout/layout_job_detail_company_info_0".equals(tag)) {
            return new LayoutJobDetailCompanyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_job_detail_company_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINEPOINTS: {
          if ("layout/layout_mine_points_0".equals(tag)) {
            return new LayoutMinePointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_points is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWUSERITEM: {
          if ("layout/layout_new_user_item_0".equals(tag)) {
            return new LayoutNewUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEM: {
          if ("layout/message_list_item_0".equals(tag)) {
            return new MessageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLISHPOSITIONLISTITEM: {
          if ("layout/publish_position_list_item_0".equals(tag)) {
            return new PublishPositionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for publish_position_list_item is invalid. Received: " + tag);
        }
        // Last case. The local numbers run from 1 to 43 without gaps. Adding a layout needs a new
        // constant, a lookup put, a case here and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_VISITANTITEM: {
          if ("layout/visitant_item_0".equals(tag)) {
            return new VisitantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visitant_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because each of the 43 cases returns or throws
    // inside the switch. Returning null tells the caller this mapper does not handle that layout
    // id.
    return null;
  }

  /**
   * Overload that takes several root views instead of one. It shares the id lookup and the
   * untagged-view check with the single-view version, but it reads the tag from the first view
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the layout is not one of these 43.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is consulted; the remaining views in the array are not
      // inspected here.
      final Object tag = views[0].getTag();
      // As with a single view, a known layout whose first view is untagged raises a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check. It turns a tag string such as "layout/item_message_0" into
   * R.layout.item_message, and returns 0 when nothing matches.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 straight away, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block. The 43-entry map is therefore
    // built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Returning tmpVal directly on a miss would throw
    // NullPointerException when the null Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. For example, 25 gives "viewModel", 22 gives "vm"
   * and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put in InnerBrLookup. Ids such as 31, or negative
    // values, therefore give null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one lists as dependencies. Each call builds a new list holding
   * new instances; nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data binding base adapters library. It is added first, and
    // ArrayList keeps that insertion order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.xm.androidlv package, created fresh on each call like the first.
    result.add(new com.xm.androidlv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class that Java initialises on first use, here the first convertBrIdToString call, so
   * the name table costs nothing until then. Its keys run from 0 to 30 without gaps, 31 entries in
   * all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Id 0 maps to "_all". The other names take ids 1 to 30, one per binding variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "iconData");
      sKeys.put(3, "msg");
      sKeys.put(4, "userInfo");
      sKeys.put(5, "auth");
      sKeys.put(6, "dist");
      sKeys.put(7, "video");
      sKeys.put(8, "appViewModel");
      sKeys.put(9, "videoViewModel");
      sKeys.put(10, "company");
      sKeys.put(11, "secretMsg");
      sKeys.put(12, "jobQuestion");
      sKeys.put(13, "info");
      sKeys.put(14, "mine");
      sKeys.put(15, "resume");
      sKeys.put(16, "userMine");
      sKeys.put(17, "companyInfo");
      sKeys.put(18, "merchant");
      sKeys.put(19, "index");
      sKeys.put(20, "click");
      sKeys.put(21, "publish");
      sKeys.put(22, "vm");
      sKeys.put(23, "mineCompany");
      sKeys.put(24, "chatViewModel");
      sKeys.put(25, "viewModel");
      sKeys.put(26, "invite");
      sKeys.put(27, "emMsg");
      sKeys.put(28, "job");
      sKeys.put(29, "visitor");
      sKeys.put(30, "user");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, initialised on first use like
   * InnerBrLookup. Its keys are exactly the strings the switch in getDataBinder compares against.
   * If a tag is edited in one place but not the other, getLayoutId and getDataBinder disagree
   * about the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each key is "layout/", then the layout name, then "_0". Each value is the same R.layout id
      // used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so a tag leads back to the local number of its
      // case.
      sKeys.put("layout/activity_about_us_0", com.ralvinia.quavorio.R.layout.activity_about_us);
      sKeys.put("layout/activity_authentication_all_0", com.ralvinia.quavorio.R.layout.activity_authentication_all);
      sKeys.put("layout/activity_edit_user_info_0", com.ralvinia.quavorio.R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_education_detail_0", com.ralvinia.quavorio.R.layout.activity_education_detail);
      sKeys.put("layout/activity_finish_info_0", com.ralvinia.quavorio.R.layout.activity_finish_info);
      sKeys.put("layout/activity_invite_friend_0", com.ralvinia.quavorio.R.layout.activity_invite_friend);
      sKeys.put("layout/activity_invite_interview_0", com.ralvinia.quavorio.R.layout.activity_invite_interview);
      sKeys.put("layout/activity_invite_take_cash_0", com.ralvinia.quavorio.R.layout.activity_invite_take_cash);
      sKeys.put("layout/activity_main_app_0", com.ralvinia.quavorio.R.layout.activity_main_app);
      sKeys.put("layout/activity_personal_intention_0", com.ralvinia.quavorio.R.layout.activity_personal_intention);
      sKeys.put("layout/activity_resume_0", com.ralvinia.quavorio.R.layout.activity_resume);
      sKeys.put("layout/dy_video_list_item_0", com.ralvinia.quavorio.R.layout.dy_video_list_item);
      sKeys.put("layout/education_resume_item_new_0", com.ralvinia.quavorio.R.layout.education_resume_item_new);
      sKeys.put("layout/fragment_base_list_page_0", com.ralvinia.quavorio.R.layout.fragment_base_list_page);
      sKeys.put("layout/fragment_company_chat_0", com.ralvinia.quavorio.R.layout.fragment_company_chat);
      sKeys.put("layout/fragment_company_message_0", com.ralvinia.quavorio.R.layout.fragment_company_message);
      sKeys.put("layout/fragment_company_mine_v2_0", com.ralvinia.quavorio.R.layout.fragment_company_mine_v2);
      sKeys.put("layout/fragment_company_register_base_info_0", com.ralvinia.quavorio.R.layout.fragment_company_register_base_info);
      sKeys.put("layout/fragment_company_register_company_auth_0", com.ralvinia.quavorio.R.layout.fragment_company_register_company_auth);
      sKeys.put("layout/fragment_company_register_company_info_0", com.ralvinia.quavorio.R.layout.fragment_company_register_company_info);
      sKeys.put("layout/fragment_job_detail_0", com.ralvinia.quavorio.R.layout.fragment_job_detail);
      sKeys.put("layout/fragment_user_chat_0", com.ralvinia.quavorio.R.layout.fragment_user_chat);
      sKeys.put("layout/fragment_user_found_chat_0", com.ralvinia.quavorio.R.layout.fragment_user_found_chat);
      sKeys.put("layout/fragment_user_message_0", com.ralvinia.quavorio.R.layout.fragment_user_message);
      sKeys.put("layout/fragment_user_mine_0", com.ralvinia.quavorio.R.layout.fragment_user_mine);
      sKeys.put("layout/fragment_video_play_0", com.ralvinia.quavorio.R.layout.fragment_video_play);
      sKeys.put("layout/item_invite_friend_0", com.ralvinia.quavorio.R.layout.item_invite_friend);
      sKeys.put("layout/item_job_question_0", com.ralvinia.quavorio.R.layout.item_job_question);
      sKeys.put("layout/item_message_0", com.ralvinia.quavorio.R.layout.item_message);
      sKeys.put("layout/item_received_resume_0", com.ralvinia.quavorio.R.layout.item_received_resume);
      sKeys.put("layout/item_user_like_0", com.ralvinia.quavorio.R.layout.item_user_like);
      sKeys.put("layout/item_video_core_0", com.ralvinia.quavorio.R.layout.item_video_core);
      sKeys.put("layout/item_video_idle_0", com.ralvinia.quavorio.R.layout.item_video_idle);
      sKeys.put("layout/item_video_page_0", com.ralvinia.quavorio.R.layout.item_video_page);
      sKeys.put("layout/layout_company_mine_icons_0", com.ralvinia.quavorio.R.layout.layout_company_mine_icons);
      sKeys.put("layout/layout_company_role_video_play_controller_0", com.ralvinia.quavorio.R.layout.layout_company_role_video_play_controller);
      sKeys.put("layout/layout_company_video_play_controll_0", com.ralvinia.quavorio.R.layout.layout_company_video_play_controll);
      sKeys.put("layout/layout_job_detail_company_info_0", com.ralvinia.quavorio.R.layout.layout_job_detail_company_info);
      sKeys.put("layout/layout_mine_points_0", com.ralvinia.quavorio.R.layout.layout_mine_points);
      sKeys.put("layout/layout_new_user_item_0", com.ralvinia.quavorio.R.layout.layout_new_user_item);
      sKeys.put("layout/message_list_item_0", com.ralvinia.quavorio.R.layout.message_list_item);
      sKeys.put("layout/publish_position_list_item_0", com.ralvinia.quavorio.R.layout.publish_position_list_item);
      // Last of the 43 entries, one for each case in the getDataBinder switch.
      sKeys.put("layout/visitant_item_0", com.ralvinia.quavorio.R.layout.visitant_item);
    }
  }
}
