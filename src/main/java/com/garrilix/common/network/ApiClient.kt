package com.garrilix.common.network

import com.garrilix.common.app.App
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.model.callshow.SoundHotBean
import com.garrilix.common.model.callshow.SoundTypeBean
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.model.callshow.StoreMusicBean
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.walk.R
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
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean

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
        @POST("wallpaper/list")
        fun getWallpaperList(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<WallpaperListModel.Result>>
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
}
