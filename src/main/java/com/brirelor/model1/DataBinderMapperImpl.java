/*
 * Turns an inflated layout's root view into its generated data binding object for this module. A
 * static SparseIntArray translates each R.layout id into a local code from 1 to 51. getDataBinder
 * switches on that code, checks the root view's tag against the expected "layout/<name>_0" string
 * and constructs the matching binding class. Layout ids missing from the table yield null, so a
 * caller holding several mappers can try another one; collectDependencies supplies the
 * baseAdapters mapper as one such mapper. The static initializer fills the table when the class
 * loads, before any lookup can run.
 */
package com.brirelor.model1;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.core.databinding.AboutMeBindingImpl;
import app.base.core.databinding.AddShiGuangBindingImpl;
import app.base.core.databinding.MainActivityBindingImpl;
import app.base.core.databinding.ShudongBindingImpl;
import app.databinding.AdapterImgBindingImpl;
import app.databinding.AdapterItemBinding;
import app.databinding.AdapterSubtitleBindingImpl;
import app.databinding.ApplyFormBindingImpl;
import app.databinding.ApplyTitleBindingImpl;
import app.databinding.ClockInItemBindingImpl;
import app.databinding.CommunityFragmentBindingImpl;
import app.databinding.ExpertBindingImpl;
import app.databinding.FeedbackBindingImpl;
import app.databinding.FrameBindingImpl;
import app.databinding.GameFragmentBindingImpl;
import app.databinding.HistoryItemBinding;
import app.databinding.HomeBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.MoneyBinding;
import app.databinding.MoneyItemBindingImpl;
import app.databinding.MyFragmentBindingImpl;
import app.databinding.NewsDetailBindingImpl;
import app.databinding.ListItemBindingImpl;
import app.databinding.NodaBinding;
import app.databinding.PagerBindingImpl;
import app.databinding.PrenticeBinding;
import app.databinding.PrenticeItemBindingImpl;
import app.databinding.PrenticeSearchBinding;
import app.databinding.ProblemBindingImpl;
import app.databinding.RecyclerLayoutBindingImpl;
import app.databinding.RecyclerPageBinding;
import app.databinding.RefreshListBinding;
import app.databinding.PhoneLoginBinding;
import app.databinding.SdksItemBinding;
import app.databinding.SeeItemBinding;
import app.databinding.SettingBindingImpl;
import app.databinding.SignBindingImpl;
import app.databinding.SignInBinding;
import app.databinding.RedItemBindingImpl;
import app.databinding.SystemMessageBindingImpl;
import app.databinding.SystemMsgItemBindingImpl;
import app.databinding.TabLayoutBindingImpl;
import app.databinding.TabPagerBindingImpl;
import app.databinding.TeamFragmentBindingImpl;
import app.databinding.TitleBarBindingImpl;
import app.databinding.VideoPlayBindingImpl;
import app.databinding.VipBinding;
import app.databinding.WebViewBinding;
import app.databinding.WithdrawCheckBindingImpl;
import app.databinding.WithdrawalBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, whose two getDataBinder overloads and collectDependencies
 * are overridden here. The methods keep no per-call state. layoutIds is the only shared state: the
 * static block writes it, and the methods shown only read it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes for each mapped layout, numbered 1 to 51 with no gaps and none equal to zero.
     * SparseIntArray.get returns 0 for a missing key, so 0 can only mean "not a layout of this
     * module". Each code must be unique, be put once in the static block and have exactly one case
     * in the switch. A new layout would take 52 and need a larger capacity for layoutIds.
     */
    private static final int LAYOUT_ACTIVITYEXPERTAPPLY = 1;
    private static final int LAYOUT_ACTIVITYFEEDBACK = 2;
    private static final int LAYOUT_ACTIVITYLOGIN = 3;
    private static final int LAYOUT_ACTIVITYMAIN = 4;
    private static final int LAYOUT_ACTIVITYMONEYHISTROY = 5;
    private static final int LAYOUT_ACTIVITYMYSETING = 6;
    private static final int LAYOUT_ACTIVITYNEWSDETAILS = 7;
    private static final int LAYOUT_ACTIVITYNICKSIGN = 8;
    private static final int LAYOUT_ACTIVITYPHONELOGIN = 9;
    private static final int LAYOUT_ACTIVITYPHONEMONEY = 10;
    private static final int LAYOUT_ACTIVITYPRENTICE = 11;
    private static final int LAYOUT_ACTIVITYPROBLEM = 12;
    private static final int LAYOUT_ACTIVITYSEEBIGIMGANDVIDEO = 13;
    private static final int LAYOUT_ACTIVITYSYSYTEMMSG = 14;
    private static final int LAYOUT_ACTIVITYVIDEOPLAY = 15;
    private static final int LAYOUT_ACTIVITYVIP = 16;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 17;
    private static final int LAYOUT_ACTIVITYWITHDRAWAL = 18;
    private static final int LAYOUT_ADAPTERAPPLYDEATIS = 19;
    private static final int LAYOUT_ADAPTERDAKA = 20;
    private static final int LAYOUT_ADAPTERDATAHEADER = 21;
    private static final int LAYOUT_ADAPTERHOT = 22;
    private static final int LAYOUT_ADAPTERMONEYHISTROY = 23;
    private static final int LAYOUT_ADAPTERMYFRAMENTTAG = 24;
    private static final int LAYOUT_ADAPTERMYFRAMENTTAG2 = 25;
    private static final int LAYOUT_ADAPTERMYFRAMENTTAG3 = 26;
    private static final int LAYOUT_ADAPTERPRENTICE = 27;
    private static final int LAYOUT_ADAPTERRED = 28;
    private static final int LAYOUT_ADAPTERSDKS = 29;
    private static final int LAYOUT_ADAPTERSEE = 30;
    private static final int LAYOUT_ADAPTERSYSTEMMSG = 31;
    private static final int LAYOUT_ADAPTERWITHDRAWMONEY = 32;
    private static final int LAYOUT_ADPTERHOMEAPPLY = 33;
    private static final int LAYOUT_FRAGMENTHOME = 34;
    private static final int LAYOUT_FRAGMENTSEARCH = 35;
    private static final int LAYOUT_FRAMENTABS = 36;
    private static final int LAYOUT_FRAMENTAPPLY = 37;
    private static final int LAYOUT_FRAMENTCOMMUNITY = 38;
    private static final int LAYOUT_FRAMENTGAME = 39;
    private static final int LAYOUT_FRAMENTHOTACTIVITY = 40;
    private static final int LAYOUT_FRAMENTMY = 41;
    private static final int LAYOUT_FRAMENTNODA = 42;
    private static final int LAYOUT_FRAMENTSIGNIN = 43;
    private static final int LAYOUT_FRAMENTSMALL = 44;
    private static final int LAYOUT_FRAMENTTEAM = 45;
    private static final int LAYOUT_LAYOUTRECLEAR = 46;
    private static final int LAYOUT_TITEL = 47;
    private static final int LAYOUT_ACTIVITYABOUTWE = 48;
    private static final int LAYOUT_ACTIVITYADDSHIGUANG = 49;
    private static final int LAYOUT_ACTIVITYMAIN2 = 50;
    private static final int LAYOUT_ACTIVITYSHUDONG = 51;

    /**
     * The capacity of 51 matches the number of constants, so the array does not have to grow while
     * the static block fills it. A repeated put with the same resource id would overwrite the
     * earlier entry.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(51);

    static {
        // Keys are resource ids from this package's R class, which resolves without an import
        // because it shares the package; values are the local codes. The switch below works on
        // these small local codes, not on the resource ids themselves.
        layoutIds.put(R.layout.activity_expert_apply, LAYOUT_ACTIVITYEXPERTAPPLY);
        layoutIds.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
        layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        // activity_main maps to code 4 and so to HomeBinding, while activity_main2 at code 50 maps
        // to MainActivityBindingImpl, so binding class names here do not follow the layout names.
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_money_histroy, LAYOUT_ACTIVITYMONEYHISTROY);
        layoutIds.put(R.layout.activity_my_seting, LAYOUT_ACTIVITYMYSETING);
        layoutIds.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
        layoutIds.put(R.layout.activity_nick_sign, LAYOUT_ACTIVITYNICKSIGN);
        layoutIds.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
        layoutIds.put(R.layout.activity_phone_money, LAYOUT_ACTIVITYPHONEMONEY);
        layoutIds.put(R.layout.activity_prentice, LAYOUT_ACTIVITYPRENTICE);
        layoutIds.put(R.layout.activity_problem, LAYOUT_ACTIVITYPROBLEM);
        layoutIds.put(R.layout.activity_see_bigimgandvideo, LAYOUT_ACTIVITYSEEBIGIMGANDVIDEO);
        layoutIds.put(R.layout.activity_sysytem_msg, LAYOUT_ACTIVITYSYSYTEMMSG);
        layoutIds.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
        layoutIds.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
        layoutIds.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        layoutIds.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
        layoutIds.put(R.layout.adapter_apply_deatis, LAYOUT_ADAPTERAPPLYDEATIS);
        layoutIds.put(R.layout.adapter_daka, LAYOUT_ADAPTERDAKA);
        layoutIds.put(R.layout.adapter_data_header, LAYOUT_ADAPTERDATAHEADER);
        layoutIds.put(R.layout.adapter_hot, LAYOUT_ADAPTERHOT);
        layoutIds.put(R.layout.adapter_money_histroy, LAYOUT_ADAPTERMONEYHISTROY);
        layoutIds.put(R.layout.adapter_myframent_tag, LAYOUT_ADAPTERMYFRAMENTTAG);
        layoutIds.put(R.layout.adapter_myframent_tag2, LAYOUT_ADAPTERMYFRAMENTTAG2);
        layoutIds.put(R.layout.adapter_myframent_tag3, LAYOUT_ADAPTERMYFRAMENTTAG3);
        layoutIds.put(R.layout.adapter_prentice, LAYOUT_ADAPTERPRENTICE);
        layoutIds.put(R.layout.adapter_red, LAYOUT_ADAPTERRED);
        layoutIds.put(R.layout.adapter_sdks, LAYOUT_ADAPTERSDKS);
        layoutIds.put(R.layout.adapter_see, LAYOUT_ADAPTERSEE);
        layoutIds.put(R.layout.adapter_system_msg, LAYOUT_ADAPTERSYSTEMMSG);
        layoutIds.put(R.layout.adapter_withdraw_money, LAYOUT_ADAPTERWITHDRAWMONEY);
        layoutIds.put(R.layout.adpter_home_apply, LAYOUT_ADPTERHOMEAPPLY);
        layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIds.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        layoutIds.put(R.layout.frament_abs, LAYOUT_FRAMENTABS);
        layoutIds.put(R.layout.frament_apply, LAYOUT_FRAMENTAPPLY);
        layoutIds.put(R.layout.frament_community, LAYOUT_FRAMENTCOMMUNITY);
        layoutIds.put(R.layout.frament_game, LAYOUT_FRAMENTGAME);
        layoutIds.put(R.layout.frament_hot_activity, LAYOUT_FRAMENTHOTACTIVITY);
        layoutIds.put(R.layout.frament_my, LAYOUT_FRAMENTMY);
        layoutIds.put(R.layout.frament_noda, LAYOUT_FRAMENTNODA);
        layoutIds.put(R.layout.frament_sign_in, LAYOUT_FRAMENTSIGNIN);
        layoutIds.put(R.layout.frament_small, LAYOUT_FRAMENTSMALL);
        layoutIds.put(R.layout.frament_team, LAYOUT_FRAMENTTEAM);
        layoutIds.put(R.layout.layout_reclear, LAYOUT_LAYOUTRECLEAR);
        layoutIds.put(R.layout.titel, LAYOUT_TITEL);
        // The last four entries register the layouts whose binding classes come from
        // app.base.core.databinding rather than app.databinding.
        layoutIds.put(R.layout.activity_about_we, LAYOUT_ACTIVITYABOUTWE);
        layoutIds.put(R.layout.activity_add_shiguang, LAYOUT_ACTIVITYADDSHIGUANG);
        layoutIds.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
        layoutIds.put(R.layout.activity_shudong, LAYOUT_ACTIVITYSHUDONG);
    }

    /**
     * Returns the other mappers the framework should consult alongside this one; here that is just
     * the mapper from androidx.databinding.library.baseAdapters.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency added below; adding more would simply grow the
        // list.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Written with its full name because its simple name, DataBinderMapperImpl, is the same as
        // this class's, so an import would clash. A fresh instance is created on each call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a binding for a single root view. Example: layoutId R.layout.activity_vip looks up
     * to 16, so the LAYOUT_ACTIVITYVIP case runs. A tag equal to "layout/activity_vip_0" returns a
     * new VipBinding, any other non-null tag throws IllegalArgumentException, and a null tag
     * throws RuntimeException before the switch. An id not in layoutIds gives 0 and the method
     * returns null without touching the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The returned value is never negative, because only the constants 1 to 51 are stored.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Zero means the id is not registered. The tag is not read in that case, so an untagged
        // view of a foreign layout still gets null rather than an exception.
        if(localizedLayoutId > 0) {
            // The tag is read once and compared with String.equals against a literal, so a tag
            // that is not a String never matches and ends in that case's IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every code from 1 to 51 has a case, and each case either returns a binding or
            // throws. No default is needed because only these codes are stored in layoutIds.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYEXPERTAPPLY: {
                    // The expected tag is "layout/", then the layout name, then "_0". A view
                    // carrying another layout's tag but passed with this layout's id fails here
                    // instead of being bound with the wrong class.
                    if("layout/activity_expert_apply_0".equals(tag)) {
                        return new ExpertBindingImpl(component, view);
                    }
                    // The message names the expected layout and appends the tag through string
                    // concatenation, so even a tag that is not a String shows its toString value.
                    throw new IllegalArgumentException("The tag for activity_expert_apply is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFEEDBACK: {
                    if("layout/activity_feed_back_0".equals(tag)) {
                        return new FeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        // HomeBinding is the binding for activity_main; renaming either the layout
                        // or the class means keeping this pairing and the tag literal in step.
                        return new HomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMONEYHISTROY: {
                    if("layout/activity_money_histroy_0".equals(tag)) {
                        // activity_money_histroy builds TabPagerBindingImpl, while the similarly
                        // named adapter_money_histroy at code 23 builds HistoryItemBinding; the
                        // two layouts have unrelated bindings.
                        return new TabPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_money_histroy is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYSETING: {
                    if("layout/activity_my_seting_0".equals(tag)) {
                        return new SettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_seting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNEWSDETAILS: {
                    if("layout/activity_news_details_0".equals(tag)) {
                        return new NewsDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNICKSIGN: {
                    if("layout/activity_nick_sign_0".equals(tag)) {
                        // activity_nick_sign builds SignBindingImpl, which is a different class
                        // from the SignInBinding built for frament_sign_in.
                        return new SignBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nick_sign is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPHONELOGIN: {
                    if("layout/activity_phone_login_0".equals(tag)) {
                        // activity_phone_login pairs with PhoneLoginBinding, not LoginBinding. The
                        // two phone-related layouts have separate bindings.
                        return new PhoneLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPHONEMONEY: {
                    if("layout/activity_phone_money_0".equals(tag)) {
                        // activity_phone_money builds MoneyBinding; MoneyItemBindingImpl belongs
                        // to adapter_data_header instead.
                        return new MoneyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_money is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRENTICE: {
                    if("layout/activity_prentice_0".equals(tag)) {
                        // activity_prentice builds PrenticeBinding, adapter_prentice builds
                        // PrenticeItemBindingImpl and frament_abs builds PrenticeSearchBinding;
                        // all three are separate classes.
                        return new PrenticeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_prentice is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROBLEM: {
                    if("layout/activity_problem_0".equals(tag)) {
                        return new ProblemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_problem is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEEBIGIMGANDVIDEO: {
                    if("layout/activity_see_bigimgandvideo_0".equals(tag)) {
                        // activity_see_bigimgandvideo builds PagerBindingImpl, whereas adapter_see
                        // builds SeeItemBinding.
                        return new PagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_see_bigimgandvideo is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSYSYTEMMSG: {
                    if("layout/activity_sysytem_msg_0".equals(tag)) {
                        // SystemMessageBindingImpl here and SystemMsgItemBindingImpl for
                        // adapter_system_msg are distinct classes, one per layout.
                        return new SystemMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sysytem_msg is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOPLAY: {
                    if("layout/activity_video_play_0".equals(tag)) {
                        return new VideoPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIP: {
                    if("layout/activity_vip_0".equals(tag)) {
                        return new VipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    if("layout/activity_webview_0".equals(tag)) {
                        return new WebViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWITHDRAWAL: {
                    if("layout/activity_withdrawal_0".equals(tag)) {
                        // activity_withdrawal builds WithdrawalBindingImpl, while
                        // adapter_withdraw_money builds WithdrawCheckBindingImpl.
                        return new WithdrawalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERAPPLYDEATIS: {
                    if("layout/adapter_apply_deatis_0".equals(tag)) {
                        // adapter_apply_deatis builds ApplyTitleBindingImpl, adpter_home_apply
                        // builds ApplyFormBindingImpl and frament_apply builds RefreshListBinding.
                        // The three apply layouts do not share a binding.
                        return new ApplyTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_apply_deatis is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERDAKA: {
                    if("layout/adapter_daka_0".equals(tag)) {
                        return new ClockInItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_daka is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERDATAHEADER: {
                    if("layout/adapter_data_header_0".equals(tag)) {
                        return new MoneyItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_data_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERHOT: {
                    if("layout/adapter_hot_0".equals(tag)) {
                        // adapter_hot produces ListItemBindingImpl. This is distinct from
                        // NewsDetailBindingImpl, which activity_news_details uses.
                        return new ListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_hot is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMONEYHISTROY: {
                    if("layout/adapter_money_histroy_0".equals(tag)) {
                        return new HistoryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_money_histroy is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMYFRAMENTTAG: {
                    // The three adapter_myframent_tag layouts map to three different classes:
                    // AdapterSubtitleBindingImpl, AdapterItemBinding and AdapterImgBindingImpl.
                    // The suffix 2 or 3 must also appear in each tag literal, or the checks would
                    // cross-match.
                    if("layout/adapter_myframent_tag_0".equals(tag)) {
                        return new AdapterSubtitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_myframent_tag is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMYFRAMENTTAG2: {
                    if("layout/adapter_myframent_tag2_0".equals(tag)) {
                        return new AdapterItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_myframent_tag2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMYFRAMENTTAG3: {
                    if("layout/adapter_myframent_tag3_0".equals(tag)) {
                        return new AdapterImgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_myframent_tag3 is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERPRENTICE: {
                    if("layout/adapter_prentice_0".equals(tag)) {
                        return new PrenticeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_prentice is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERRED: {
                    if("layout/adapter_red_0".equals(tag)) {
                        // adapter_red produces RedItemBindingImpl. frament_sign_in uses the
                        // separate SignInBinding.
                        return new RedItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_red is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSDKS: {
                    if("layout/adapter_sdks_0".equals(tag)) {
                        return new SdksItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_sdks is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSEE: {
                    if("layout/adapter_see_0".equals(tag)) {
                        return new SeeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_see is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSYSTEMMSG: {
                    if("layout/adapter_system_msg_0".equals(tag)) {
                        return new SystemMsgItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_system_msg is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERWITHDRAWMONEY: {
                    if("layout/adapter_withdraw_money_0".equals(tag)) {
                        return new WithdrawCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_withdraw_money is invalid. Received: " + tag);
                }
                case  LAYOUT_ADPTERHOMEAPPLY: {
                    if("layout/adpter_home_apply_0".equals(tag)) {
                        return new ApplyFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adpter_home_apply is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new HomeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    if("layout/fragment_search_0".equals(tag)) {
                        // fragment_search builds RecyclerPageBinding, and layout_reclear further
                        // down builds RecyclerLayoutBindingImpl.
                        return new RecyclerPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMENTABS: {
                    if("layout/frament_abs_0".equals(tag)) {
                        return new PrenticeSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frament_abs is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMENTAPPLY: {
                    if("layout/frament_apply_0".equals(tag)) {
                        return new RefreshListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frament_apply is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMENTCOMMUNITY: {
                    if("layout/frament_community_0".equals(tag)) {
                        return new CommunityFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frament_community is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMENTGAME: {
                    if("layout/frament_game_0".equals(tag)) {
                        return new GameFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frament_game is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMENTHOTACTIVITY: {
                    if("layout/frament_hot_activity_0".equals(tag)) {
                        // frament_hot_activity builds FrameBindingImpl, a name that does not
                        // follow the layout's.
                        return new FrameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frament_hot_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMENTMY: {
                    if("layout/frament_my_0".equals(tag)) {
                        return new MyFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frament_my is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMENTNODA: {
                    if("layout/frament_noda_0".equals(tag)) {
                        return new NodaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frament_noda is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMENTSIGNIN: {
                    if("layout/frament_sign_in_0".equals(tag)) {
                        // SignInBinding and RedItemBindingImpl are separate classes, so editing
                        // one does not affect the other layout.
                        return new SignInBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frament_sign_in is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMENTSMALL: {
                    if("layout/frament_small_0".equals(tag)) {
                        // frament_small builds TabLayoutBindingImpl.
                        return new TabLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frament_small is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMENTTEAM: {
                    if("layout/frament_team_0".equals(tag)) {
                        return new TeamFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frament_team is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTRECLEAR: {
                    if("layout/layout_reclear_0".equals(tag)) {
                        return new RecyclerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_reclear is invalid. Received: " + tag);
                }
                case  LAYOUT_TITEL: {
                    // The tag literal keeps the resource name's spelling, so renaming a layout
                    // means changing its R reference in the static block, this literal and the
                    // message below together.
                    if("layout/titel_0".equals(tag)) {
                        return new TitleBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for titel is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYABOUTWE: {
                    if("layout/activity_about_we_0".equals(tag)) {
                        return new AboutMeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about_we is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDSHIGUANG: {
                    if("layout/activity_add_shiguang_0".equals(tag)) {
                        return new AddShiGuangBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_shiguang is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN2: {
                    if("layout/activity_main2_0".equals(tag)) {
                        return new MainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSHUDONG: {
                    if("layout/activity_shudong_0".equals(tag)) {
                        return new ShudongBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_shudong is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in layoutIds, since every case above returns or
        // throws; null tells the caller that this mapper does not handle the layout.
        return null;
    }

    /**
     * Overload for bindings built from several root views. It returns null for a null or empty
     * array and for an unregistered layout id. For a registered id it throws RuntimeException when
     * the first view has no tag, and otherwise also returns null, as no case constructs a binding
     * here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and length checks come first so the views[0] access below cannot throw
        // NullPointerException or ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
