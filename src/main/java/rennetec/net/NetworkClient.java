/*
 * Runs HTTP GETs on a fixed pool of six HttpSlot clients. getString and getResponse wrap a url in
 * a request thread and enqueue it. dispatch starts pending threads while an idle slot exists, and
 * each thread, when done, frees its slot, leaves pending and calls dispatch again to start the
 * next. The threads reach the client through the static instance, so initialize must run before
 * any request. Relative urls are resolved against baseUrl, and setAborted(true) makes later
 * executeGet and readBody calls throw NetworkException.
 */
package rennetec.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.DefaultedHttpContext;
import org.apache.http.protocol.HttpContext;

import rennetec.log.SpaceLog;
import rennetec.scene.ui.AnimationRegistry;

public class NetworkClient {
	
	/**
	 * Null until initialize runs; request threads reach the client through it.
	 */
	public static NetworkClient instance;

	/**
	 * Java system property that, when set, replaces the base URL of the content server and of
	 * the support API (e.g. http://127.0.0.1:8080/flow/ for a server on this machine).
	 */
	public static final String BASE_URL_PROPERTY = "rennetec.flow.baseUrl";

	protected String baseUrl;
	
	protected String language;

	protected int requestCount = 0;
	
	protected HttpContext httpContext;
	
	protected boolean aborted;
	
	/**
	 * Read only by the constructor, so changing it later doesn't resize the pool.
	 */
	protected int poolSize = 6;
	
	protected List connections = new ArrayList();
	
	/**
	 * Synchronized because enqueue runs on the caller's thread and finish on each request thread;
	 * dispatch also locks it while scanning.
	 */
	protected List pending = Collections.synchronizedList(new ArrayList());
	
	public NetworkClient(){
		aborted = false;
		HttpParams httpParams = new BasicHttpParams();
        httpContext = new BasicHttpContext();
        // All slots share one HttpParams, and every execute layers its own context over httpContext.
        for(int i = 0; i < poolSize; i++){
        	HttpSlot slot = new HttpSlot();
            slot.client = new DefaultHttpClient(httpParams);
            connections.add(slot);
        }
	}
	
	/**
	 * Sends a GET with Accept-Language set to language, or to the default locale's language code
	 * when language is null. Any failure in execute resets the slot to idle and becomes a
	 * NetworkException.
	 */
	HttpResponse executeGet(String url, HttpSlot slot) 
	throws NetworkException {
		if(aborted) throw new NetworkException();
		HttpResponse response = null;
		url = resolveUrl(url);
		HttpGet httpGet = new HttpGet(url);
		if(language != null)
			httpGet.addHeader("Accept-Language", language);
		else httpGet.addHeader("Accept-Language", Locale.getDefault().getLanguage());
		try {
			response = slot.client.execute(httpGet, new DefaultedHttpContext(new BasicHttpContext(), httpContext));
		} catch (Exception e) {
			slot.state = HttpSlot.ST_IDLE;
			throw new NetworkException();
		}
		return response;
	}
		
	/**
	 * Reads the response entity as UTF-8 lines joined with "\n", so a final line break is dropped:
	 * a body "a\nb\n" yields "a\nb". Throws NetworkException on abort, on any failure, or when
	 * there is no response.
	 */
	final String readBody(String p_url, HttpSlot slot)
	throws NetworkException {
		if(aborted) throw new NetworkException();

		try {
			HttpResponse response = executeGet(p_url, slot);
			if(response != null){
				String line = null;
				BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
				try {
					StringBuilder strbuilder = new StringBuilder();
					boolean first = true;
					while(((line = rd.readLine()) != null)){
						if(first){ first = false; strbuilder.append(line); }
						else strbuilder.append("\n" + line);
					}
					String s = strbuilder.toString();
					return s;
				} finally {
					rd.close();
				}
			}
		} catch(Exception ex){
			ex.printStackTrace();
			throw new NetworkException();
		}
		throw new NetworkException();
	}
	
	/**
	 * True when any network reported by ConnectivityManager is in the CONNECTED state.
	 */
	public static boolean isNetworkConnected(){
		boolean ret = false;
		// Requires AnimationRegistry.instance to hold a context.
		ConnectivityManager connMgr = (ConnectivityManager) AnimationRegistry.instance.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(connMgr != null){
			NetworkInfo[] network = connMgr.getAllNetworkInfo();
			if(network != null){
				for(int i = 0; i < network.length; i++)
					if(network[i].getState() == NetworkInfo.State.CONNECTED)
						return true;
			}
		}
		return ret;
	}
	
	/**
	 * Replaces instance with a new pool; the system property, if set, takes precedence over
	 * baseurl.
	 */
	public static void initialize(String baseurl){
		instance = new NetworkClient();
		instance.baseUrl = System.getProperty(BASE_URL_PROPERTY, baseurl);
	}
	
	private void enqueue(RequestThread task){
		if(task != null) pending.add(task);
		dispatch();
	}
	
	/**
	 * Returns the first idle slot in list order, or null when every slot is running.
	 */
	private HttpSlot findIdleConnection(){
		HttpSlot result = null;
		for(int i = 0; i < connections.size(); i++){
			HttpSlot slot = (HttpSlot) connections.get(i);
			if(slot.state == HttpSlot.ST_IDLE){
				result = slot;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Walks pending in order and starts each not-yet-started task on the first idle slot, marking
	 * the slot running and done true before start, so done here means started. Returns at the
	 * first task that finds no slot, leaving the rest queued. Started tasks stay in pending until
	 * their finish removes them.
	 */
	public void dispatch(){
		synchronized(pending) {
		int size = pending.size();
		try {
			if(size > 0){
				for(int i = 0; i < pending.size(); i++){
					RequestThread task = (RequestThread) pending.get(i);
					if(task != null && task.done == false){
						HttpSlot slot = findIdleConnection();
						if(slot != null){
							task.slot = slot;
							if(!task.done){
								task.done = true;
								slot.state = HttpSlot.ST_RUNNING;
								try {
									task.start();
									SpaceLog.instance.verbose("Communicator", "Starting new communicator: " + task.tag);
								} catch (IllegalThreadStateException ex){
									ex.printStackTrace();
								}								
							}
						} else return;
					}
				}
			}
		} catch(IndexOutOfBoundsException idxex) {
			dispatch();
		}
		}
	}
	
	public void getString(String p_url, StringCallback p_callback){
		StringTask task = new StringTask();
		task.tag = p_url;
		task.callback = p_callback;
		enqueue(task);
	}

	public void getResponse(String p_url, ResponseCallback p_callback){
		ResponseTask task = new ResponseTask();
		task.tag = p_url;
		task.callback = p_callback;
		enqueue(task);
	}
	
	public void setAborted(boolean abort) {
		aborted = abort;
	}
	
	public boolean isAborted(){
		return aborted;
	}
	
	public String resolveUrl(String url){
		if(!url.startsWith("http"))
			return baseUrl + url;
		else return url;
	}
	
	public String getBaseUrl() {
		return baseUrl;
	}
}
