package com.garrilix.common.network

import com.garrilix.common.app.App
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.model.callshow.SoundHotBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.LotteryResultBean
import com.garrilix.common.bean.LotteryWithdrawBean
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.common.bean.RedRainRoundBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.DpRewardData
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.model.callshow.SoundTypeBean
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.model.callshow.StoreMusicBean
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.walk.R
import com.garrilix.walk.gold.model.ChargeRewardBean
import com.google.gson.JsonObject
import com.zzxy.httplibrary.HttpManager
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import unnamed.AppConfigBean
import unnamed.QdRequestHelper
import com.garrilix.common.bean.ccy.AnswerPageBean
import com.garrilix.common.bean.ccy.AnswerRedBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.NewSignInResultBean
import com.garrilix.common.bean.cddn.DailyTaskBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.UserWalletBean
import com.garrilix.common.bean.tx.UserWithdrawResultBean

/**
 * The app's typed backend calls. Each call reports through exactly one of the callback's two
 * methods, with the same rules as QdRequestHelper: "result" is preferred over "data".
 */
object ApiClient {
    private interface Service {
        @FormUrlEncoded
        @POST("app/config")
        fun getAppConfig(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<AppConfigBean>>

        @FormUrlEncoded
        @POST("user/wechatLogin")
        fun wechatLogin(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<WechatBean>>

        @FormUrlEncoded
        @POST("ring/soundType")
        fun getSoundType(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<SoundTypeBean.Result>>

        @FormUrlEncoded
        @POST("ring/soundList")
        fun getSoundTypeList(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<SoundTypeListBean.Result>>

        @FormUrlEncoded
        @POST("ring/videoList")
        fun getVideoList(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<VideoTypeListBean.Result>>

        @FormUrlEncoded
        @POST("ring/store")
        fun storeMusic(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<StoreMusicBean>>

        @FormUrlEncoded
        @POST("ring/cancelStore")
        fun cancelStoreMusic(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<StoreMusicBean>>

        @FormUrlEncoded
        @POST("ring/hotWord")
        fun getSoundHotList(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<SoundHotBean.Result>>

        @FormUrlEncoded
        @POST("ring/search")
        fun searchSound(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<SoundTypeListBean.Result>>

        @FormUrlEncoded
        @POST("video/search")
        fun searchVideo(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<VideoTypeListBean.Result>>

        @FormUrlEncoded
        @POST("ring/storeList")
        fun getMyFavoriteSoundList(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<SoundTypeListBean.Result>>

        @FormUrlEncoded
        @POST("ring/storeList")
        fun getMyFavoriteVideoList(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<VideoTypeListBean.Result>>

        @FormUrlEncoded
        @POST("wallpaper/list")
        fun getWallpaperList(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<WallpaperListModel.Result>>

        @FormUrlEncoded
        @POST("tool/setting")
        fun getToolSetting(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<ToolWalkUserModel.Result>>

        @FormUrlEncoded
        @POST("app/checkVersion")
        fun checkVersion(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<UpdateInfoBean>>

        @FormUrlEncoded
        @POST("user/clearUser")
        fun clearUser(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<Any>>

        @FormUrlEncoded
        @POST("home/page")
        fun homePage(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<JsonObject>>

        @FormUrlEncoded
        @POST("home/headerTasks")
        fun headerTasks(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<List<MainHeaderTaskBean>>>

        @FormUrlEncoded
        @POST("home/chargeStatus")
        fun chargeStatus(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<ChargeRewardBean>>

        @FormUrlEncoded
        @POST("home/gold")
        fun homeGold(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<GoldBean>>

        @FormUrlEncoded
        @POST("home/taskClick")
        fun taskClick(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<HomeTask.DataBean.ListBean>>

        @FormUrlEncoded
        @POST("home/rewardAmount")
        fun rewardAmount(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<JsonObject>>

        @FormUrlEncoded
        @POST("home/status")
        fun homeStatus(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<JsonObject>>

        @FormUrlEncoded
        @POST("home/withdrawInfo")
        fun withdrawInfo(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<HomeWithdrawMoneyInfo>>

        @FormUrlEncoded
        @POST("home/verify")
        fun verify(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<YiDunVerifyBean>>

        @FormUrlEncoded
        @POST("home/login")
        fun oneTapLogin(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<JsonObject>>

        @FormUrlEncoded
        @POST("home/bindPhone")
        fun bindPhone(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<WithdrawResult>>

        @FormUrlEncoded
        @POST("home/baiyuan")
        fun baiYuan(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<BaiYuanListBean>>

        @FormUrlEncoded
        @POST("home/payOrder")
        fun payOrder(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<WithdrawResult>>

        @FormUrlEncoded
        @POST("home/requestType")
        fun requestType(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<BaseRequestModel>>

        @FormUrlEncoded
        @POST("home/rta")
        fun rtaTarget(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<RtaIsTargetBean>>

        @FormUrlEncoded
        @POST("dp/info")
        fun dpInfo(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<DpRewardData>>
    }

    private val service: Service by lazy { HttpManager.getInstance().create(Service::class.java) }

    /**
     * The owner (a view model or a screen) is the one asking; calls are not tied to its life.
     */
    @JvmStatic
    fun getApi(owner: Any?): ApiClient = this

    fun getAppConfig(callback: QdRequestHelper.RequestCallback<AppConfigBean?>) =
        enqueue(service.getAppConfig(headers(), mapOf()), callback)

    fun wechatLogin(code: String, callback: QdRequestHelper.RequestCallback<WechatBean?>) =
        enqueue(service.wechatLogin(headers(), mapOf("code" to code)), callback)

    /** The sound categories, page px of ps categories. */
    fun getSoundType(px: String, ps: String, callback: QdRequestHelper.RequestCallback<SoundTypeBean.Result?>) =
        enqueue(service.getSoundType(headers(), mapOf("px" to px, "ps" to ps)), callback)

    /** Page `page` (from 0) of category id's sounds, ps a page. */
    fun getSoundTypeList(id: String, page: String, ps: String, callback: QdRequestHelper.RequestCallback<SoundTypeListBean.Result?>) =
        enqueue(service.getSoundTypeList(headers(), mapOf("id" to id, "page" to page, "ps" to ps)), callback)

    /** Page `page` (from 0) of video category id's charge videos, ps a page. */
    fun getVideoList(id: String, page: String, ps: String, callback: QdRequestHelper.RequestCallback<VideoTypeListBean.Result?>) =
        enqueue(service.getVideoList(headers(), mapOf("id" to id, "page" to page, "ps" to ps)), callback)

    /** Adds the item (its JSON) to the user's favourites of the type ("3" sounds, "1" videos). */
    fun storeMusic(json: String, type: String, callback: QdRequestHelper.RequestCallback<StoreMusicBean?>) =
        enqueue(service.storeMusic(headers(), mapOf("json" to json, "type" to type)), callback)

    fun cancelStoreMusic(id: String, type: String, callback: QdRequestHelper.RequestCallback<StoreMusicBean?>) =
        enqueue(service.cancelStoreMusic(headers(), mapOf("id" to id, "type" to type)), callback)

    /** The hot search words. */
    fun getSoundHotList(callback: QdRequestHelper.RequestCallback<SoundHotBean.Result?>) =
        enqueue(service.getSoundHotList(headers(), mapOf()), callback)

    /** The sounds whose title or singer holds the word; retcode "2000" when none does. */
    fun searchSound(word: String, callback: QdRequestHelper.RequestCallback<SoundTypeListBean.Result?>) =
        enqueue(service.searchSound(headers(), mapOf("word" to word)), callback)

    /** The charge videos whose title holds the word; retcode "2000" when none does. */
    fun searchVideo(word: String, callback: QdRequestHelper.RequestCallback<VideoTypeListBean.Result?>) =
        enqueue(service.searchVideo(headers(), mapOf("word" to word)), callback)

    /** The sounds the user stored as favourites. */
    fun getMyFavoriteSoundList(callback: QdRequestHelper.RequestCallback<SoundTypeListBean.Result?>) =
        enqueue(service.getMyFavoriteSoundList(headers(), mapOf("type" to "3")), callback)

    /** The videos the user stored as favourites. */
    fun getMyFavoriteVideoList(callback: QdRequestHelper.RequestCallback<VideoTypeListBean.Result?>) =
        enqueue(service.getMyFavoriteVideoList(headers(), mapOf("type" to "1")), callback)

    /** Page `page` (from 0) of the category's wallpapers, ps a page. */
    fun getWallpaperList(category: String, page: String, ps: String, callback: QdRequestHelper.RequestCallback<WallpaperListModel.Result?>) =
        enqueue(service.getWallpaperList(headers(), mapOf("category" to category, "page" to page, "ps" to ps)), callback)

    /** The "mine" page's menu, shortcut grid and user info. */
    fun getToolSetting(callback: QdRequestHelper.RequestCallback<ToolWalkUserModel.Result?>) =
        enqueue(service.getToolSetting(headers(), mapOf()), callback)

    /** The release to update to from version (the installed version code); null when there is none. */
    fun checkVersion(version: String, callback: QdRequestHelper.RequestCallback<UpdateInfoBean?>) =
        enqueue(service.checkVersion(headers(), mapOf("version" to version)), callback)

    /** Applies for the signed-in user's account to be deleted. */
    fun clearUser(callback: QdRequestHelper.RequestCallback<Any?>) =
        enqueue(service.clearUser(headers(), mapOf()), callback)

    /** The page of a home ("charge" or "step"): its header, header task slots and rows. */
    fun homePage(home: String, callback: QdRequestHelper.RequestCallback<JsonObject?>) =
        enqueue(service.homePage(headers(), mapOf("home" to home)), callback)

    /** A home's header task slots with their cooldowns as of now. */
    fun headerTasks(home: String, callback: QdRequestHelper.RequestCallback<List<MainHeaderTaskBean>?>) =
        enqueue(service.headerTasks(headers(), mapOf("home" to home)), callback)

    /** Tells whether the phone charges ("1") or not ("2"); answers the charge reward. */
    fun chargeStatus(status: String, callback: QdRequestHelper.RequestCallback<ChargeRewardBean?>) =
        enqueue(service.chargeStatus(headers(), mapOf("status" to status)), callback)

    /** Claims gold of a kind (charge_reward, charge, subsidy, bonus, ad, device, detail, lucky, dp, dp_double) for the key. */
    fun homeGold(kind: String, key: String, callback: QdRequestHelper.RequestCallback<GoldBean?>) =
        enqueue(service.homeGold(headers(), mapOf("kind" to kind, "key" to key)), callback)

    /** Claims a finished task row's reward; answers the row as it is now. */
    fun taskClick(taskId: String, callback: QdRequestHelper.RequestCallback<HomeTask.DataBean.ListBean?>) =
        enqueue(service.taskClick(headers(), mapOf("task_id" to taskId)), callback)

    fun rewardAmount(tabId: String, callback: QdRequestHelper.RequestCallback<JsonObject?>) =
        enqueue(service.rewardAmount(headers(), mapOf("tab_id" to tabId)), callback)

    fun homeStatus(callback: QdRequestHelper.RequestCallback<JsonObject?>) =
        enqueue(service.homeStatus(headers(), mapOf()), callback)

    fun withdrawInfo(callback: QdRequestHelper.RequestCallback<HomeWithdrawMoneyInfo?>) =
        enqueue(service.withdrawInfo(headers(), mapOf()), callback)

    /** Checks a captcha's answer; with an empty answer, whether the user has passed one. */
    fun verify(validate: String, captchaId: String, callback: QdRequestHelper.RequestCallback<YiDunVerifyBean?>) =
        enqueue(service.verify(headers(), mapOf("validate" to validate, "captcha_id" to captchaId)), callback)

    fun oneTapLogin(token: String, code: String, callback: QdRequestHelper.RequestCallback<JsonObject?>) =
        enqueue(service.oneTapLogin(headers(), mapOf("token" to token, "code" to code)), callback)

    fun bindPhone(accountNumber: String, account: String, callback: QdRequestHelper.RequestCallback<WithdrawResult?>) =
        enqueue(service.bindPhone(headers(), mapOf("account_number" to accountNumber, "account" to account)), callback)

    fun baiYuan(callback: QdRequestHelper.RequestCallback<BaiYuanListBean?>) =
        enqueue(service.baiYuan(headers(), mapOf()), callback)

    fun payOrder(payType: String, prepay: String, ruleId: String, money: String, callback: QdRequestHelper.RequestCallback<WithdrawResult?>) =
        enqueue(service.payOrder(headers(), mapOf("pay_type" to payType, "prepay" to prepay, "rule_id" to ruleId, "money" to money)), callback)

    fun requestType(type: String, callback: QdRequestHelper.RequestCallback<BaseRequestModel?>) =
        enqueue(service.requestType(headers(), mapOf("type" to type)), callback)

    /** Whether the user is an RTA target; refused when not. */
    fun rtaTarget(callback: QdRequestHelper.RequestCallback<RtaIsTargetBean?>) =
        enqueue(service.rtaTarget(headers(), mapOf()), callback)

    /** The floating reward ball's state for today. */
    fun dpInfo(callback: QdRequestHelper.RequestCallback<DpRewardData?>) =
        enqueue(service.dpInfo(headers(), mapOf()), callback)

    /** The nine-grid cash lottery and the red-envelope rain. */
    private interface LotteryService {
        @FormUrlEncoded
        @POST("lottery/info")
        fun lotteryInfo(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<NineLotteryBean>>

        @FormUrlEncoded
        @POST("lottery/draw")
        fun lotteryDraw(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<LotteryResultBean>>

        @FormUrlEncoded
        @POST("lottery/adTimes")
        fun lotteryAdTimes(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<NineLotteryBean>>

        @FormUrlEncoded
        @POST("lottery/gift")
        fun lotteryGift(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<GoldBean>>

        @FormUrlEncoded
        @POST("lottery/withdraw")
        fun lotteryWithdraw(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<LotteryWithdrawBean>>

        @FormUrlEncoded
        @POST("redRain/start")
        fun redRainStart(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<RedRainRoundBean>>

        @FormUrlEncoded
        @POST("redRain/result")
        fun redRainResult(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<RedFallPackageBean>>
    }

    private val lotteryService: LotteryService by lazy { HttpManager.getInstance().create(LotteryService::class.java) }

    /** The lottery's page: cells, marquee, draws left and the draws a video still gives. */
    fun lotteryInfo(type: String, source: String, callback: QdRequestHelper.RequestCallback<NineLotteryBean?>) =
        enqueue(lotteryService.lotteryInfo(headers(), mapOf("type" to type, "source" to source)), callback)

    /** Uses one draw: the cell it stops on and the prize; refused with no draws left. */
    fun lotteryDraw(callback: QdRequestHelper.RequestCallback<LotteryResultBean?>) =
        enqueue(lotteryService.lotteryDraw(headers(), mapOf()), callback)

    /** A watched video's draw: one more draw, one fewer from videos; refused when none are left. */
    fun lotteryAdTimes(callback: QdRequestHelper.RequestCallback<NineLotteryBean?>) =
        enqueue(lotteryService.lotteryAdTimes(headers(), mapOf()), callback)

    /** The gold of a lucky gift whose video (videoType) was watched; refused without a gift won. */
    fun lotteryGift(videoType: String, callback: QdRequestHelper.RequestCallback<GoldBean?>) =
        enqueue(lotteryService.lotteryGift(headers(), mapOf("video_type" to videoType)), callback)

    /** Withdraws the cash a draw won to txType (enough "0" keeps it in the balance instead). */
    fun lotteryWithdraw(money: String, txType: String, enough: String, callback: QdRequestHelper.RequestCallback<LotteryWithdrawBean?>) =
        enqueue(lotteryService.lotteryWithdraw(headers(), mapOf("money" to money, "tx_type" to txType, "enough" to enough)), callback)

    /** Starts a red-envelope-rain round; refused when the day's rounds are used or it is cooling down. */
    fun redRainStart(callback: QdRequestHelper.RequestCallback<RedRainRoundBean?>) =
        enqueue(lotteryService.redRainStart(headers(), mapOf()), callback)

    /** Ends the round roundId with count packets tapped: the gold they give. */
    fun redRainResult(roundId: String, count: String, callback: QdRequestHelper.RequestCallback<RedFallPackageBean?>) =
        enqueue(lotteryService.redRainResult(headers(), mapOf("round_id" to roundId, "count" to count)), callback)

    private fun headers(): Map<String, String> = RequestParams.buildHeaders(true, false)

    private fun <T> enqueue(call: Call<QdResponse<T>>, callback: QdRequestHelper.RequestCallback<T?>) {
        call.enqueue(object : Callback<QdResponse<T>> {
            override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
                callback.onFailed(false, -1, App.instance.getString(R.string.network_error))
            }

            override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                val body = response.body()
                when {
                    !response.isSuccessful || body == null -> callback.onFailed(false, response.code(), response.message())
                    body.isSuccess() -> callback.onSuccess(body.result ?: body.data, body.status, body.msg)
                    else -> callback.onFailed(true, body.status, body.msg)
                }
            }
        })
    }


    /** The idiom quiz's endpoints (answer/...). */
    private interface QuizService {
        @FormUrlEncoded
        @POST("answer/home")
        fun answerHome(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<AnswerHomeBean.Result>>

        @FormUrlEncoded
        @POST("answer/signInfo")
        fun answerSignInfo(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<AnswerSignInBean.Result>>

        @FormUrlEncoded
        @POST("answer/signIn")
        fun answerSignIn(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<SignInResultBean.Result>>

        @FormUrlEncoded
        @POST("answer/rolling")
        fun answerRolling(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<AnswerRollingBean.Result>>

        @FormUrlEncoded
        @POST("answer/qyResult")
        fun answerQyResult(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<AnswerQYResultBean.Result>>

        @FormUrlEncoded
        @POST("answer/enroll")
        fun answerEnroll(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<Map<String, String>>>

        @FormUrlEncoded
        @POST("answer/takeLives")
        fun answerTakeLives(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<TakeLivesBean.Result>>

        @FormUrlEncoded
        @POST("answer/rank")
        fun answerRank(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<RankBean.Result>>

        @FormUrlEncoded
        @POST("answer/withdraw")
        fun answerWithdraw(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<Any>>

        @FormUrlEncoded
        @POST("answer/alipayAuth")
        fun answerAlipayAuth(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<AlipayAuthBean.Result>>

        @FormUrlEncoded
        @POST("answer/tasks")
        fun answerTasks(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<List<GameTaskBean>>>

        @FormUrlEncoded
        @POST("answer/taskReward")
        fun answerTaskReward(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<TakeLivesBean.Result>>

        @FormUrlEncoded
        @POST("answer/question")
        fun answerQuestion(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<QuestionIdiomBean>>

        @FormUrlEncoded
        @POST("answer/submit")
        fun answerSubmit(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<AnswerResultBean>>

        @FormUrlEncoded
        @POST("answer/pass")
        fun answerPass(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<AnswerResultBean>>

        @FormUrlEncoded
        @POST("answer/levelRed")
        fun answerLevelRed(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<RedPackageBean>>

        @FormUrlEncoded
        @POST("answer/freePower")
        fun answerFreePower(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<LiveBean>>

        @FormUrlEncoded
        @POST("answer/openRed")
        fun answerOpenRed(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<List<AnswerRedBean>>>

        @FormUrlEncoded
        @POST("answer/redSelect")
        fun answerSelectRed(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<RedPackageBean>>

        @FormUrlEncoded
        @POST("answer/pageInfo")
        fun answerPageInfo(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<AnswerPageBean>>
    }

    private val quizService: QuizService by lazy { HttpManager.getInstance().create(QuizService::class.java) }

    /** The quiz home: challenge status, lives and withdraw figures. */
    fun answerHome(callback: QdRequestHelper.RequestCallback<AnswerHomeBean.Result?>) =
        enqueue(quizService.answerHome(headers(), mapOf()), callback)

    /** The quiz's sign-in days. */
    fun answerSignInfo(callback: QdRequestHelper.RequestCallback<AnswerSignInBean.Result?>) =
        enqueue(quizService.answerSignInfo(headers(), mapOf()), callback)

    /** Signs in for today. */
    fun answerSignIn(callback: QdRequestHelper.RequestCallback<SignInResultBean.Result?>) =
        enqueue(quizService.answerSignIn(headers(), mapOf()), callback)

    fun answerRolling(callback: QdRequestHelper.RequestCallback<AnswerRollingBean.Result?>) =
        enqueue(quizService.answerRolling(headers(), mapOf()), callback)

    /** The last challenge's result (a challenge whose time is up is settled first). */
    fun answerQyResult(callback: QdRequestHelper.RequestCallback<AnswerQYResultBean.Result?>) =
        enqueue(quizService.answerQyResult(headers(), mapOf()), callback)

    /** Enrolls in the limited challenge; bm_status "1" when done. */
    fun answerEnroll(callback: QdRequestHelper.RequestCallback<Map<String, String>?>) =
        enqueue(quizService.answerEnroll(headers(), mapOf()), callback)

    /** Takes one of today's free energies. */
    fun answerTakeLives(callback: QdRequestHelper.RequestCallback<TakeLivesBean.Result?>) =
        enqueue(quizService.answerTakeLives(headers(), mapOf()), callback)

    fun answerRank(type: String, callback: QdRequestHelper.RequestCallback<RankBean.Result?>) =
        enqueue(quizService.answerRank(headers(), mapOf("type" to type)), callback)

    /** Withdraws the challenge's money to WeChat (type "1") or Alipay ("2"). */
    fun answerWithdraw(type: String, callback: QdRequestHelper.RequestCallback<Any?>) =
        enqueue(quizService.answerWithdraw(headers(), mapOf("type" to type)), callback)

    fun answerAlipayAuth(callback: QdRequestHelper.RequestCallback<AlipayAuthBean.Result?>) =
        enqueue(quizService.answerAlipayAuth(headers(), mapOf()), callback)

    fun answerTasks(callback: QdRequestHelper.RequestCallback<List<GameTaskBean>?>) =
        enqueue(quizService.answerTasks(headers(), mapOf()), callback)

    /** Claims a finished task's lives. */
    fun answerTaskReward(id: String, callback: QdRequestHelper.RequestCallback<TakeLivesBean.Result?>) =
        enqueue(quizService.answerTaskReward(headers(), mapOf("id" to id)), callback)

    /** The question of the player's level, with the page's figures. */
    fun answerQuestion(callback: QdRequestHelper.RequestCallback<QuestionIdiomBean?>) =
        enqueue(quizService.answerQuestion(headers(), mapOf()), callback)

    /** Answers the question of level question_num with a character. */
    fun answerSubmit(questionNum: String, answer: String, callback: QdRequestHelper.RequestCallback<AnswerResultBean?>) =
        enqueue(quizService.answerSubmit(headers(), mapOf("question_num" to questionNum, "answer" to answer)), callback)

    /** Passes the question of level question_num as answered right (after a reward video). */
    fun answerPass(questionNum: String, callback: QdRequestHelper.RequestCallback<AnswerResultBean?>) =
        enqueue(quizService.answerPass(headers(), mapOf("question_num" to questionNum)), callback)

    /** Opens the red packet of a cleared level. */
    fun answerLevelRed(level: String, callback: QdRequestHelper.RequestCallback<RedPackageBean?>) =
        enqueue(quizService.answerLevelRed(headers(), mapOf("level" to level)), callback)

    /** Adds a life: a free one, else one of today's video ones. */
    fun answerFreePower(callback: QdRequestHelper.RequestCallback<LiveBean?>) =
        enqueue(quizService.answerFreePower(headers(), mapOf()), callback)

    /** Lays out a grid of red packets to pick one from. */
    fun answerOpenRed(callback: QdRequestHelper.RequestCallback<List<AnswerRedBean>?>) =
        enqueue(quizService.answerOpenRed(headers(), mapOf()), callback)

    fun answerSelectRed(index: String, callback: QdRequestHelper.RequestCallback<RedPackageBean?>) =
        enqueue(quizService.answerSelectRed(headers(), mapOf("index" to index)), callback)

    /** The answer page's figures: red packets left, balance, lives. */
    fun answerPageInfo(callback: QdRequestHelper.RequestCallback<AnswerPageBean?>) =
        enqueue(quizService.answerPageInfo(headers(), mapOf()), callback)

    /** The wallet calls: binding Alipay, phone and captcha checks, withdrawing, the 7-day sign-in. */
    private interface WithdrawService {
        @FormUrlEncoded
        @POST("user/alipayAuth")
        fun alipayAuth(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<AlipayAuthBean.Result>>

        @FormUrlEncoded
        @POST("user/bindAlipay")
        fun bindAlipay(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<Any>>

        @FormUrlEncoded
        @POST("user/verifyPhone")
        fun verifyPhone(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<YiDunVerifyBean>>

        @FormUrlEncoded
        @POST("user/verifyCaptcha")
        fun verifyCaptcha(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<YiDunVerifyBean>>

        @FormUrlEncoded
        @POST("withdraw/random")
        fun randomWithdraw(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<WithdrawResult>>

        @FormUrlEncoded
        @POST("home/rtaWithdraw")
        fun rtaWithdraw(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<TargetWithdrawResultBean>>

        @FormUrlEncoded
        @POST("sign/info")
        fun signInInfo(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<SignInDataHomeBean>>

        @FormUrlEncoded
        @POST("sign/signIn")
        fun signIn(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<GoldBean>>
    }

    private val withdrawService: WithdrawService by lazy { HttpManager.getInstance().create(WithdrawService::class.java) }

    /** The signed request that Alipay's authorisation of the account starts with. */
    fun alipayAuth(callback: QdRequestHelper.RequestCallback<AlipayAuthBean.Result?>) =
        enqueue(withdrawService.alipayAuth(headers(), mapOf()), callback)

    /** Binds the Alipay account that Alipay authorised for authStr. */
    fun bindAlipay(authStr: String, callback: QdRequestHelper.RequestCallback<Any?>) =
        enqueue(withdrawService.bindAlipay(headers(), mapOf("auth_str" to authStr)), callback)

    /** Checks the phone number by its YiDun one-tap token; refused when it does not pass. */
    fun verifyPhone(token: String, accessCode: String, callback: QdRequestHelper.RequestCallback<YiDunVerifyBean?>) =
        enqueue(withdrawService.verifyPhone(headers(), mapOf("token" to token, "access_code" to accessCode)), callback)

    /** Checks a solved captcha (its validate token) of captchaId; refused when it does not pass. */
    fun verifyCaptcha(validate: String, captchaId: String, callback: QdRequestHelper.RequestCallback<YiDunVerifyBean?>) =
        enqueue(withdrawService.verifyCaptcha(headers(), mapOf("validate" to validate, "captcha_id" to captchaId)), callback)

    /**
     * The random withdraw of a home task: step "1" draws the amount (at most money), step "2" pays
     * it to payType ("2" Alipay); refused beyond the balance or with the account unbound.
     */
    fun randomWithdraw(type: String, money: String, withdrawId: String, payType: String, step: String,
                       callback: QdRequestHelper.RequestCallback<WithdrawResult?>) =
        enqueue(withdrawService.randomWithdraw(headers(), mapOf("type" to type, "money" to money,
            "withdraw_id" to withdrawId, "pay_type" to payType, "step" to step)), callback)

    /** Pays the RTA withdraw once; refused after. */
    fun rtaWithdraw(callback: QdRequestHelper.RequestCallback<TargetWithdrawResultBean?>) =
        enqueue(withdrawService.rtaWithdraw(headers(), mapOf()), callback)

    /** The 7 days of sign-in, today's marked. */
    fun signInInfo(callback: QdRequestHelper.RequestCallback<SignInDataHomeBean?>) =
        enqueue(withdrawService.signInInfo(headers(), mapOf()), callback)

    /** Signs today in: the day's gold and the user's new total; refused when already signed. */
    fun signIn(callback: QdRequestHelper.RequestCallback<GoldBean?>) =
        enqueue(withdrawService.signIn(headers(), mapOf()), callback)

    /** The task tab's calls: the daily tasks, taking and playing one, its withdraw; the cash sign-in. */
    private interface TaskService {
        @FormUrlEncoded
        @POST("task/daily")
        fun dailyTasks(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<DailyTaskBean>>

        @FormUrlEncoded
        @POST("task/take")
        fun takeTask(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<Any>>

        @FormUrlEncoded
        @POST("task/finish")
        fun finishTask(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<JsonObject>>

        @FormUrlEncoded
        @POST("task/withdraw")
        fun taskWithdraw(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<WithdrawResult>>

        @FormUrlEncoded
        @POST("user/bindWechat")
        fun bindWechat(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<WechatBean>>

        @FormUrlEncoded
        @POST("cddn/signInfo")
        fun cashSignInfo(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<SignInDataHomeBean>>

        @FormUrlEncoded
        @POST("cddn/cashOut")
        fun signInCashOut(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<NewSignInResultBean>>
    }

    private val taskService: TaskService by lazy { HttpManager.getInstance().create(TaskService::class.java) }

    /** The daily tasks with their progress, and whether WeChat and Alipay are bound. */
    fun dailyTasks(callback: QdRequestHelper.RequestCallback<DailyTaskBean?>) =
        enqueue(taskService.dailyTasks(headers(), mapOf()), callback)

    /** Takes the task of the rule; refused when already taken. */
    fun takeTask(ruleId: String, callback: QdRequestHelper.RequestCallback<Any?>) =
        enqueue(taskService.takeTask(headers(), mapOf("rule_id" to ruleId)), callback)

    /** Counts one play of a taken task; answers its finish_num of need_num. */
    fun finishTask(ruleId: String, callback: QdRequestHelper.RequestCallback<JsonObject?>) =
        enqueue(taskService.finishTask(headers(), mapOf("rule_id" to ruleId)), callback)

    /**
     * Withdraws a done task's money to type ("1" WeChat, "2" Alipay): step "1" checks, step "2"
     * pays; refused before the task is done, after it was withdrawn or with the account unbound.
     */
    fun taskWithdraw(type: String, step: String, ruleId: String, money: String, callback: QdRequestHelper.RequestCallback<WithdrawResult?>) =
        enqueue(taskService.taskWithdraw(headers(), mapOf("type" to type, "step" to step, "rule_id" to ruleId, "money" to money)), callback)

    /** Binds the WeChat account of the auth code for payouts. */
    fun bindWechat(code: String, callback: QdRequestHelper.RequestCallback<WechatBean?>) =
        enqueue(taskService.bindWechat(headers(), mapOf("code" to code)), callback)

    /** The cash sign-in's 7 days, today's marked, and whether Alipay is bound. */
    fun cashSignInfo(callback: QdRequestHelper.RequestCallback<SignInDataHomeBean?>) =
        enqueue(taskService.cashSignInfo(headers(), mapOf()), callback)

    /**
     * Today's sign-in cash (money of day withdrawId) to payType: deviceType "1" checks, "2" signs the
     * day in and pays it; refused when today is signed or the money is not the day's.
     */
    fun signInCashOut(type: String, money: String, withdrawId: String, payType: String, deviceType: String,
                      callback: QdRequestHelper.RequestCallback<NewSignInResultBean?>) =
        enqueue(taskService.signInCashOut(headers(), mapOf("type" to type, "money" to money, "withdraw_id" to withdrawId,
            "pay_type" to payType, "device_type" to deviceType)), callback)

    /** The quiz wallet's calls: its rules and balance, withdrawing a rule, WeChat, the SMS code, captcha failures. */
    private interface WalletService {
        @FormUrlEncoded
        @POST("answer/wallet")
        fun answerWallet(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<AnswerWithdrawBean.Result>>

        @FormUrlEncoded
        @POST("answer/wallet")
        fun userWallet(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<UserWalletBean>>

        @FormUrlEncoded
        @POST("answer/walletWithdraw")
        fun walletWithdraw(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<WithdrawResultBean.Result>>

        @FormUrlEncoded
        @POST("answer/walletWithdraw")
        fun userWithdraw(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<UserWithdrawResultBean>>

        @FormUrlEncoded
        @POST("user/sendSmsCode")
        fun sendSmsCode(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<Any>>

        @FormUrlEncoded
        @POST("user/checkSmsCode")
        fun checkSmsCode(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<Any>>

        @FormUrlEncoded
        @POST("user/captchaFailed")
        fun captchaFailed(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<YiDunVerifyErrorBean.Result>>
    }

    private val walletService: WalletService by lazy { HttpManager.getInstance().create(WalletService::class.java) }

    /** The quiz wallet: balance, bound accounts and the level-withdraw rules. */
    fun answerWallet(callback: QdRequestHelper.RequestCallback<AnswerWithdrawBean.Result?>) =
        enqueue(walletService.answerWallet(headers(), mapOf()), callback)

    /** The same wallet, as the withdraw-task sheet reads it. */
    fun userWallet(callback: QdRequestHelper.RequestCallback<UserWalletBean?>) =
        enqueue(walletService.userWallet(headers(), mapOf()), callback)

    /**
     * Withdraws a rule to WeChat (type "1") or Alipay ("2"): status "1" checks and holds it, "2" pays
     * it; refused beyond the balance, with the account unbound or a check (phone, captcha) undone.
     */
    fun walletWithdraw(status: String, withdrawId: String, type: String, callback: QdRequestHelper.RequestCallback<WithdrawResultBean.Result?>) =
        enqueue(walletService.walletWithdraw(headers(), mapOf("status" to status, "withdraw_id" to withdrawId, "type" to type)), callback)

    /** walletWithdraw for the withdraw-task sheet: prepay "1" after round one. */
    fun userWithdraw(status: String, withdrawId: String, type: String, callback: QdRequestHelper.RequestCallback<UserWithdrawResultBean?>) =
        enqueue(walletService.userWithdraw(headers(), mapOf("status" to status, "withdraw_id" to withdrawId, "type" to type)), callback)

    /** Sends an SMS code to the phone; refused for a number that is not a phone's. */
    fun sendSmsCode(phone: String, callback: QdRequestHelper.RequestCallback<Any?>) =
        enqueue(walletService.sendSmsCode(headers(), mapOf("phone" to phone)), callback)

    /** Checks the SMS code sent to the phone, which verifies the user's phone; refused when it is wrong. */
    fun checkSmsCode(phone: String, code: String, callback: QdRequestHelper.RequestCallback<Any?>) =
        enqueue(walletService.checkSmsCode(headers(), mapOf("phone" to phone, "code" to code)), callback)

    /** Reports a failed captcha; answers whether the captcha is now locked out. */
    fun captchaFailed(callback: QdRequestHelper.RequestCallback<YiDunVerifyErrorBean.Result?>) =
        enqueue(walletService.captchaFailed(headers(), mapOf()), callback)
}
