/*
 * Binds home task list entries to a card layout and routes taps on a card to the matching action.
 * onBindViewHolder copies fields from each ListBean into the holder, loads icons with Glide,
 * chooses between a countdown, a claim button and a progress bar, and stores some times counters
 * in SpHelper. The holder keeps those copied fields as its state, and onClick reads them later.
 * Tasks with a positive rule_id go to handleTaskReward, which posts TaskClickEvent or
 * GuideMainCloseEvent on EventBus. All other tasks are dispatched on the URL's query or prefix to
 * app launches, activities, page events or a rewarded ad. Holders whose URL ends in one of two
 * suffixes stay registered with EventBus only while their button is attached, so a
 * Guide7TouchEvent replays a click on them.
 */
package com.garrilix.walk.home.view.binder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.event.GuideMainCloseEvent;
import com.garrilix.common.event.Guide7TouchEvent;
import com.garrilix.common.event.TaskClickEvent;
import com.garrilix.common.event.LimitSqhbEvent;
import com.garrilix.common.event.TabSwitchEvent;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideMainUtils;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.plays.activity.HbyActivity;
import com.garrilix.walk.utils.AppLaunchUtils;
import com.garrilix.walk.utils.TimeUtils;
import com.garrilix.walk.utils.UrlUtils;

import java.net.URLDecoder;

import com.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LogUtils;
import unnamed.SpHelper;
import unnamed.Analytics;
import unnamed.RewardAdListener;
import unnamed.AdRequest;

/**
 * One binder instance is built with a fixed position and page type. Every holder it binds receives
 * those same two values, not the adapter position of its row.
 */
public class HomeTaskItemViewBinder extends ItemViewBinder<HomeTask.DataBean.ListBean,
        HomeTaskItemViewBinder.HomeTaskViewHolder> {
    
    /**
     * Copied into each holder and later passed to WebViewActivity as the "position" extra.
     */
    private int position;
    /**
     * In onClick, 0 selects tab 6 in the posted TabSwitchEvent and any other value selects tab 10.
     */
    private int pageType;
    public HomeTaskItemViewBinder(int position, int pageType) {
        this.position = position;
        this.pageType = pageType;
    }
    
    @NonNull
    @Override
    public HomeTaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeTaskViewHolder(inflater.inflate(R.layout.new_home_task_layout, parent, false));
    }
    
    @Override
    public void onBindViewHolder(@NonNull HomeTaskViewHolder holder, @NonNull HomeTask.DataBean.ListBean dataBean) {
        // Marks the holder non-recyclable before the null check, so RecyclerView will not reuse it
        // for another item even when binding stops early. The holder's copied fields therefore
        // keep describing a single item.
        holder.setIsRecyclable(false);
        if (dataBean == null) {
            return;
        }
        // Rows whose URL query equals one of these two values write their times count to SpHelper
        // under separate keys, overwriting the stored value on each bind. Comparing from the
        // literal side means a null query simply fails the test.
        if ("tencentDownload".equals(UrlUtils.getQuery(dataBean.getUrl()))) {
            SpHelper.INSTANCE.put("key_sdk_app_times",
                    dataBean.getTimes());
        }
        if ("tencentVideo".equals(UrlUtils.getQuery(dataBean.getUrl()))) {
            SpHelper.INSTANCE.put("key_sdk_video_times",
                    dataBean.getTimes());
        }
        // These copies are what onClick, updateFinishProgress and the attach listener read later.
        // holder.position takes the binder's constructor value, not the row index.
        holder.url = dataBean.getUrl();
        holder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        holder.position = position;
        holder.listBean = dataBean;
        holder.taskId = dataBean.getTask_id();
        holder.viewTime = dataBean.getViewTime();
        // A null or empty reward falls back to "0", so DispatchActivity.start gets "0" rather than
        // an empty value.
        holder.rewardGold = TextUtils.isEmpty(dataBean.getRewardGold()) ? "0" : dataBean.getRewardGold();
        holder.title = dataBean.getTitle();
        holder.todaySteps = dataBean.getTodaySteps();
        holder.hasGotReward = dataBean.isHasGotStepRed();
        holder.pageType = pageType;
        
        // Icon URLs ending in .gif are decoded as animations in ARGB_8888, caching only the
        // decoded resource on disk. Any other value, including a null icon, goes through Glide's
        // default load.
        if (dataBean.getIcon() != null && dataBean.getIcon().endsWith(".gif")){
            LogUtils.d("iconUrl","gif iconUrl = " + dataBean.getIcon());
            Glide.with(App.context)
                    .asGif()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(dataBean.getIcon())
                    .into(holder.iconView);
        } else {
            Glide.with(App.context).load(dataBean.getIcon()).into(holder.iconView);
        }
        holder.titleView.setText(dataBean.getTitle());
        // The content text is parsed as HTML, so markup in it renders as styled spans.
        holder.detailContentView.setText(Html.fromHtml(dataBean.getContent()));
        holder.buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        holder.buttonView.setText(dataBean.getBtnContent());
        // A null, empty or "0" reward blanks the gold count. Otherwise the count is shown and the
        // reward icon URL is loaded into its view.
        if (TextUtils.isEmpty(dataBean.getRewardGold()) || "0".equals(dataBean.getRewardGold())) {
            holder.goldNumberView.setText("");
            holder.rewardIconView.setVisibility(View.GONE);
        } else {
            holder.rewardIconView.setVisibility(View.GONE);
            holder.goldNumberView.setText(dataBean.getRewardGold());
            Glide.with(holder.itemView.getContext()).load(dataBean.getRewardIcon()).
                    into(holder.rewardIconView);
        }
        // The tag icon is shown and loaded only when a tag icon URL is present.
        if (TextUtils.isEmpty(dataBean.getTagIcon())) {
            holder.tagIconView.setVisibility(View.GONE);
        } else {
            holder.tagIconView.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(dataBean.getTagIcon()).into(holder.tagIconView);
        }
        if (dataBean.isHideDivider()) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }
        // A task counts as claimed when a non-zero limit is reached, for example times 3 with
        // maxTimes 3, or when the step reward flag is set; the button text then becomes the
        // claimed label. A zero in either count disables the limit test, so times 5 with maxTimes
        // 0 is not claimed.
        if ((dataBean.getTimes() != 0 && dataBean.getMaxTimes() != 0 && dataBean.getTimes() >= dataBean.getMaxTimes()) ||
                dataBean.isHasGotStepRed()) {
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTipsView.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.buttonView.setText("已领取");
            holder.buttonIconView.setVisibility(View.GONE);
        } else {
            holder.buttonIconView.setVisibility(View.GONE);
        }
        
        // Runs after the claimed check and can override its visibility choices. A positive
        // countdown with no step reward hides the button and shows the formatted time; countdown
        // 90 becomes 90000 ms before formatting. A visible timer also makes onClick return early
        // for every rule_id other than 3.
        if ((dataBean.getCountdown() <= 0) || dataBean.isHasGotStepRed()) {
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTipsView.setVisibility(View.GONE);
            
        } else {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.countDownTipsView.setVisibility(View.VISIBLE);
            holder.buttonLayout.setVisibility(View.GONE);
            holder.timeView.setText(TimeUtils.formatDuration(dataBean.getCountdown() * 1000));
        }
        // The secondary button text is shown only when content2 is non-empty.
        if (!TextUtils.isEmpty(dataBean.getContent2())) {
            holder.buttonTipsView.setVisibility(View.VISIBLE);
            holder.buttonTipsView.setText(dataBean.getContent2());
        } else {
            holder.buttonTipsView.setVisibility(View.GONE);
        }
        
        // Runs last because it can again override the buttonLayout visibility set above, based on
        // finish_num.
        holder.updateFinishProgress();
        
    }
    
    /**
     * Holds the card's views plus a copy of the bound item's fields. It handles card clicks, and
     * it uses attach and detach of the button to control its EventBus registration.
     */
    public static class HomeTaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnAttachStateChangeListener {
        
        private ImageView iconView;
        private TextView buttonTipsView;
        private ShapeTextView buttonView;
        private TextView detailContentView;
        public TextView timeView;
        private TextView countDownTipsView;
        private TextView titleView;
        private View dividerView;
        private RelativeLayout buttonLayout;
        private ImageView rewardIconView;
        private ImageView tagIconView;
        private View rootLayout;
        private TextView goldNumberView;
        private String rewardGold;
        private HomeTask.DataBean.ListBean listBean;
        private String title;
        private int todaySteps;
        private int position;
        private boolean hasGotReward;
        private String taskId;
        private int viewTime;
        private String url;
        private ImageView buttonIconView;
        private int pageType;
        private final TextView finishProgressView;
        private final ProgressBar finishProgressBar;
        private ConstraintLayout finishProgressLayout;
        private  ShapeRelativeLayout shapeLayout;
        
        
        /**
         * Clicks are taken on the shape layout, while the attach listener sits on the button, so
         * EventBus registration follows the button's window attachment.
         */
        HomeTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            buttonView = itemView.findViewById(R.id.button);
            buttonTipsView = itemView.findViewById(R.id.button_tips);
            buttonLayout = itemView.findViewById(R.id.button_lay);
            dividerView = itemView.findViewById(R.id.divider);
            detailContentView = itemView.findViewById(R.id.detail_content);
            titleView = itemView.findViewById(R.id.title);
            rewardIconView = itemView.findViewById(R.id.rewardIconIV);
            tagIconView = itemView.findViewById(R.id.tagIcon);
            countDownTipsView = itemView.findViewById(R.id.count_down_view_tips);
            goldNumberView = itemView.findViewById(R.id.taskGoldNumberTV);
            timeView = itemView.findViewById(R.id.tv_time);
            rootLayout = itemView.findViewById(R.id.root_lay);
            buttonIconView = itemView.findViewById(R.id.button_icon);
            finishProgressView = itemView.findViewById(R.id.tv_finish_progress);
            finishProgressBar = itemView.findViewById(R.id.pb_finish_progress);
            finishProgressLayout = itemView.findViewById(R.id.cl_finish_progress);
            shapeLayout = itemView.findViewById(R.id.shape_rl);
            shapeLayout.setOnClickListener(this);
            buttonView.addOnAttachStateChangeListener(this);
        }
        
        /**
         * Reads need_num and finish_num from listBean, so onBindViewHolder must have set listBean
         * first. finish_num must parse as an integer, otherwise Integer.parseInt throws
         * NumberFormatException.
         */
        private void updateFinishProgress() {
            final Context context = itemView.getContext();
            final int needNum = listBean.getNeed_num();
            final int finish = Integer.parseInt(listBean.getFinish_num());
            Log.d("每日任务信息", getLayoutPosition() +"   " + needNum + "   " + finish);
            // A finish value of -1 forces the button with the orange gradient and hides the
            // progress row, whatever need_num is.
            if (finish == -1) {
                ShapeDrawableBuilder builder = buttonView.getShapeDrawableBuilder();
                builder.setSolidGradientColors(context.getColor(R.color.color_FF603B),
                        context.getColor(R.color.color_FFBB3C));
                builder.intoBackground();
                buttonLayout.setVisibility(View.VISIBLE);
                finishProgressLayout.setVisibility(View.GONE);
                return;
            }
            // A task is completed when finish is positive and at least need_num, e.g. 5 of 5. The
            // button then gets a grey gradient if is_tx is set, otherwise green. With need_num 0
            // and finish 0 the task is not completed and falls to the progress branch.
            if (finish > 0 && finish >= needNum) {
                boolean isTx = listBean.isIs_tx();
                // For rule_id 1 with is_tx set, this flag is written to SpHelper on every bind.
                if (listBean.rule_id == 1 && isTx) {
                    SpHelper.INSTANCE.put("KEY_IDIOM_TASK_WITHDRAWED", true);
                }
                ShapeDrawableBuilder builder = buttonView.getShapeDrawableBuilder();
                builder.setSolidGradientColors(context.getColor(isTx ? R.color.color_8E8E8E
                                : R.color.color_11B41E),
                        context.getColor(isTx ? R.color.color_C3C3C3
                                : R.color.color_1EE234));
                builder.intoBackground();
                buttonLayout.setVisibility(View.VISIBLE);
                finishProgressLayout.setVisibility(View.GONE);
            } else {
                buttonLayout.setVisibility(View.GONE);
                finishProgressLayout.setVisibility(View.VISIBLE);
                finishProgressBar.setMax(needNum);
                finishProgressBar.setProgress(finish);
                finishProgressView.setText(Html.fromHtml("已完成<font color='#FA6134'>" + finish + "/" + needNum + "</font>"));
            }
        }
        
        /**
         * URL-decodes the whole string, splits it on & and returns the text after the first piece
         * starting with "url=", or "" when there is none or the input is empty. For "a?x=1&url=b"
         * it returns "b", and "url=c&x=1" returns "c". A url= placed right after ? is not matched,
         * because that piece starts with the path. Since decoding happens before splitting, an
         * encoded & inside the nested value also splits it.
         */
        private String extractUrlParam(String url) {
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            // The one-argument decode uses the platform default charset.
            String decoded = URLDecoder.decode(url);
            if (TextUtils.isEmpty(decoded)) {
                return "";
            }
            
            String[] urlArray = (decoded).split("&");
            if (urlArray == null) {
                return "";
            }
            for (int i = 0; i < urlArray.length; i++) {
                String param = urlArray[i];
                if (TextUtils.isEmpty(param)) {
                    continue;
                }
                if (param.startsWith("url=")) {
                    return param.substring(4);
                }
            }
            return "";
        }
        
        /**
         * Picks one of three outcomes by comparing finish_num with need_num. Unfinished tasks log
         * an analytics tag and post TaskClickEvent with second argument false. Finished tasks not
         * yet marked is_tx post it with second argument true. Finished rule_id 1 tasks already
         * marked is_tx only close the guide, and only while it is showing.
         */
        private void handleTaskReward(@NonNull HomeTask.DataBean.ListBean listBean) {
            final int finish = Integer.parseInt(listBean.getFinish_num());
            int need = listBean.getNeed_num();
            if (finish < need) {
                // rule_id 1, 2 and 3 each map to their own click tag; any other positive value,
                // such as 4, uses the last tag.
                String pageTag = "";
                if (listBean.rule_id == 1) {
                    pageTag = "homepg_cgtask_click";
                } else if (listBean.rule_id == 2) {
                    pageTag = "homepg_zqhbtask_click";
                } else if (listBean.rule_id == 3) {
                    pageTag = "homepg_hbytask_click";
                } else {
                    pageTag = "homepg_tchbtask_click";
                }
                Analytics.getInstance().onEvent(App.context, pageTag);
                //任务未完成
                if (listBean.rule_id == 3) {
                    if (listBean.getCountdown() > 0) {
                        ToastHelper.show("红包雨冷却中，请稍后再来!",
                                false, false);
                        return;
                    }
                }
                // The third argument is true only for a negative finish_num such as -1.
                EventBus.getDefault().post(
                        new TaskClickEvent(listBean, false, finish < 0));
            } else if ((finish >= need) && !listBean.isIs_tx()) {
                if (listBean.rule_id == 1) {
                    SpHelper.INSTANCE.put("KEY_IDIOM_TASK_WITHDRAWED", true);
                }
                EventBus.getDefault().post(new TaskClickEvent(listBean, true, false));
            } else if (listBean.rule_id == 1 && listBean.isIs_tx() && GuideMainUtils.isGuideShowing()) {
                EventBus.getDefault().post(new GuideMainCloseEvent(true));
            }
        }
        
        /**
         * Builds an AdRequest with id 9000 for the given activity, tags it with
         * LimitSqhbEvent.source, and passes it to the presenter instance together with a
         * RewardAdListener wrapping the same request. Callers cast the item's Context to Activity,
         * so the list must live in an Activity context or the cast throws.
         */
        private void showRewardAd(Activity activity) {
            BestInterFullRewardAdPresenter presenter =
                    BestInterFullRewardAdPresenter.Companion.getInstance(activity);
            AdRequest request = new AdRequest(activity, 9000);
            request.setParams(LimitSqhbEvent.source,
                    "", "");
            request.setListener(null);
            presenter.showAd(activity, request.build(),
                    new RewardAdListener(request));
        }
        
        /**
         * Guards run in a fixed order: the click throttle, then hiding the timer for rule_id 3,
         * then a return while the timer is visible. Past them, tasks with a positive rule_id go to
         * handleTaskReward. All others dispatch first on the URL's query, then on a group of URL
         * prefixes, then on the title and scheme.
         */
        @Override
        public void onClick(View view) {
            if (!ClickUtils.canClick()) {
                return;
            }
            if (itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            // Hiding the timer first means rule_id 3 taps always pass the visibility check below;
            // their cooldown is checked in handleTaskReward instead.
            if (listBean.rule_id == 3) {
                timeView.setVisibility(View.GONE);
            }
            if (context == null || null == timeView || timeView.getVisibility() == View.VISIBLE) {
                return;
            }
            // Any positive rule_id skips URL routing entirely.
            if (listBean.rule_id > 0) {
                handleTaskReward(listBean);
                return;
            }
            if (UrlUtils.hasQuery(url)) {
                String query = UrlUtils.getQuery(url);
                LogUtils.i("HomeTaskItemViewBinder", "-----" + query + "-----");
                // This prefix is tested before any query value. Such a URL launches its target
                // package with the whole URL when the package is installed, and shows a rewarded
                // ad otherwise.
                if (!TextUtils.isEmpty(url) && url.startsWith("openapp.jdmobile:")) {
                    boolean hasInstalled = AppLaunchUtils.isInstalled(context, "com.jingdong.app.mall");
                    if (hasInstalled) {
                        AppLaunchUtils.launch(context, "com.jingdong.app.mall", url);
                        LogUtils.d("HomeTaskItemViewBinder", "JD mUrl = " + url);
                    } else {
                        showRewardAd((Activity) context);
                        LogUtils.d("HomeTaskItemViewBinder", "is not install JD app");
                    }
                } else if ("rewardVideo".equals(query)) {
                    showRewardAd((Activity) context);
                } else if ("qwccy".equals(query)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if ("dati".equals(query)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
                } else if ("qunhongbao".equals(query)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
                } else if ("chouhongbao".equals(query)) {
                    // InnerSplashActivityNew opens with EXTRA_TYPE 3 here, 0 for "flop" and 2 for
                    // "index_guideLottery"; the type is the only difference between these
                    // launches.
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 3);
                    context.startActivity(intent);
                } else if ("flop".equals(query)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 0);
                    context.startActivity(intent);
                    Analytics.getInstance().onEvent(App.context, "homepg_luckycard_click");
                } else if ("byxjhb".equals(query)) {
                    Intent intent = new Intent(context, CashRedEnvelopeActivity.class);
                    context.startActivity(intent);
                } else if ("index_guideLottery".equals(query)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 2);
                    context.startActivity(intent);
                } else if ("index_guideLottery".equals(query)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 2);
                    context.startActivity(intent);
                }else if (query.contains("appInstall")) {
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // 判断状态是否已经领取 已领取就提示已经领取
                    if (hasGotReward) {
                        ToastUtils.showToast("任务已经领取");
                        return;
                    }
                    // 为空就设置为已领取
                    if (null != listBean && TextUtils.isEmpty(listBean.getRewardGold())) {
                        listBean.setBtnContent("已领取");
                        listBean.setHasGotStepRed(true);
                        hasGotReward = true;
                        buttonView.setText("已领取");
                        buttonView.setBackgroundResource(R.mipmap.home_icon_task_btn_non);
                    }
                    // Opens the nested url= value with ACTION_VIEW. If starting the activity
                    // throws, for example because no app handles the link, the exception is caught
                    // and printed.
                    String link = extractUrlParam(url);
                    LogUtils.d("HomeTaskItemViewBinder", "url =" + link);
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(link));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every remaining query is forwarded along with the reward gold, which binding
                    // set to "0" when it was missing.
                    DispatchActivity.start(context, query, rewardGold, LimitSqhbEvent.source);
                }
            } else if (!TextUtils.isEmpty(url) && (url.startsWith("tbopen://") || url
                    .startsWith("tmall://") || url.startsWith("taobao://") ||
                    url.startsWith("m.taobao.com"))) {
                boolean hasInstalled = AppLaunchUtils.isInstalled(context, "com.taobao.taobao");
                if (hasInstalled) {
                    AppLaunchUtils.launch(context, "com.taobao.taobao", url);
                    LogUtils.d("HomeTaskItemViewBinder", "taobao mUrl = " + url);
                } else {
                    showRewardAd((Activity) context);
                    LogUtils.d("HomeTaskItemViewBinder", "is not install taobao app");
                }
            } else {
                LogUtils.d("HomeTaskItemViewBinder", "url =" + url);
                // A title containing this text opens HbyActivity with the raw URL, before any
                // scheme check.
                if (title != null && title.contains("红包雨")) {
                    Intent intent = new Intent(context, HbyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    // The tab switch is posted before the ACTION_VIEW intent is tried. If starting
                    // the intent throws, a dialog offers to open a fixed download page.
                    if (url.startsWith("alipays:")) {
                        EventBus.getDefault().post(
                                new TabSwitchEvent((pageType == 0) ? 6 : 10,
                                        1));
                        try {
                            context.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse(url)));
                        } catch (Exception e) {
                            new AlertDialog.Builder(context)
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                            context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                        }
                                    }).setNegativeButton("取消", null)
                                    .show();
                        }
                    } else {
                        // URLs containing "hpfx" switch to tab 11; all others use the same 6-or-10
                        // choice based on pageType.
                        if (url.contains("hpfx")) {
                            EventBus.getDefault().post(
                                    new TabSwitchEvent(11, 1));
                        } else {
                            EventBus.getDefault().post(
                                    new TabSwitchEvent((pageType == 0) ? 6 : 10,
                                            1));
                        }
                        // WebViewActivity receives the holder's copied task fields, and the "Task"
                        // extra is "cashRed" on this path.
                        Intent intent = new Intent(context, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Url", url);
                        bundle.putString("Title", title);
                        bundle.putString("TaskId", taskId);
                        bundle.putString("Task", "cashRed");
                        bundle.putInt("ViewTime", viewTime);
                        bundle.putBoolean("HasGot", hasGotReward);
                        bundle.putInt("position", position);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
                // Only this final branch reports the web click, and only when the title is
                // non-empty.
                if (!TextUtils.isEmpty(title)) {
                    Analytics.getInstance().reportEvent(App.context,
                            "homepg_h5ad_click", title);
                }
            }
            
        }
        
        /**
         * Delivered on the main thread, and only while onViewAttachedToWindow has registered this
         * holder. It replays a card click through onClick, so the same throttle and timer guards
         * apply.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGuide7TouchEvent(Guide7TouchEvent event) {
            if (event == null) {
                return;
            }
            listBean.getUrl();
            event.getView();
            onClick(shapeLayout);
        }
        
        /**
         * Registers only holders whose URL ends in one of two suffixes. isRegistered is checked
         * first because EventBus throws when the same subscriber registers twice. listBean and its
         * URL must be non-null by the time the button attaches.
         */
        @Override
        public void onViewAttachedToWindow(View v) {
            String url = listBean.getUrl();
            if (url.endsWith("chengyu") || url.endsWith("zhuanquan")) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            }
        }
        
        /**
         * Mirrors the attach check, so a holder stops receiving guide events once its button
         * leaves the window. The suffix test must match the one in onViewAttachedToWindow for each
         * registration to be undone.
         */
        @Override
        public void onViewDetachedFromWindow(View v) {
            String url = listBean.getUrl();
            if (url.endsWith("chengyu") || url.endsWith("zhuanquan")) {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
            }
        }
    }
}
