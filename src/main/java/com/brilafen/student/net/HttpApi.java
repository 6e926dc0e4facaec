/*
 * Builds the single network stack the student app uses to reach its server. The constructor
 * creates an OkHttp client that adds shared device parameters to every request and logs full
 * traffic. It then has RetrofitHelper build the StudentApi service from that client and the base
 * URL from Configuration. The client and service are held in static fields. They are filled only
 * when the holder class is first loaded, so getStudentApi calls getInstance first.
 */
package com.brilafen.student.net;

import com.brilafen.mvp.LogConfig;
import com.brilafen.mvp.http.PublicParamsInterceptor;
import com.brilafen.mvp.http.RetrofitHelper;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.Configuration;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.net.api.StudentApi;
import com.meituan.android.walle.WalleChannelReader;

import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络通信代理类
 */
public class HttpApi {
	/**
	 * The holder idiom builds the instance lazily on first call, and JVM class initialization
	 * makes that creation thread-safe.
	 */
	public static HttpApi getInstance() {
		return HttpApiHolder.HTTP_API_INSTANCE;
	}

	private static OkHttpClient mOkHttpClient;

	private static StudentApi studentApi;

	public static StudentApi getStudentApi() {
		// Makes sure the constructor has run, because studentApi is only assigned there.
		getInstance();
		return studentApi;
	}

	/**
	 * 静态内部类--单例创建
	 */
	private static class HttpApiHolder {
		private static final HttpApi HTTP_API_INSTANCE = new HttpApi();
	}


	/**
	 * Reads GlobalSetting.mContext, so that context must be set before the first getInstance or
	 * getStudentApi call.
	 */
	private HttpApi() {

		// Version, device id, os and channel are each added twice, as body parameters and as query
		// parameters. Walle falls back to "qulianwu" when the APK has no channel.
		PublicParamsInterceptor publicParamsInterceptor = new PublicParamsInterceptor
				.Builder()
				.addParam("version", SystemUtil.getAppVersion(GlobalSetting.mContext))
				.addParam("device_id", SystemUtil.getDeviceId(GlobalSetting.mContext))
				.addParam("os", "android")
				.addParam("channel", WalleChannelReader.getChannel(GlobalSetting.mContext, "qulianwu"))
				.addQueryParam("device_id", SystemUtil.getDeviceId(GlobalSetting.mContext))
				.addQueryParam("version", SystemUtil.getAppVersion(GlobalSetting.mContext))
				.addQueryParam("os", "android")
				.addQueryParam("channel", WalleChannelReader.getChannel(GlobalSetting.mContext, "qulianwu"))
				.build();

		HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
		//设定日志Level
		httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

		// Application interceptors run before network interceptors, so the logger sees requests
		// that already carry the shared parameters.
		mOkHttpClient = new OkHttpClient.Builder()
				.addInterceptor(publicParamsInterceptor)    //统一参数拦截器
				.addNetworkInterceptor(httpLoggingInterceptor)  //网络请求日志拦截器
				.build();

		//创建数据请求方法集合
		studentApi = RetrofitHelper.createService(StudentApi.class, Configuration.getHttpUrl(), mOkHttpClient);
	}

	//获取证书管理器
	private static X509TrustManager getTrustManager() {
		try {
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
					TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trusted certificates.
			trustManagerFactory.init((KeyStore) null);
			// Returns the first X509TrustManager found. It returns null if there is none or if
			// setup throws.
			for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
				if (trustManager instanceof X509TrustManager) {
					return (X509TrustManager) trustManager;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Sends each log line from OkHttp to LogConfig.net.
	 */
	public class HttpLogger implements HttpLoggingInterceptor.Logger {

		@Override
		public void log(String message) {
			LogConfig.net(message);
		}
	}

}
