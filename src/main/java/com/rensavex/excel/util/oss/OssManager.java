/*
 * Lists and links the lesson videos in one OSS bucket through a single lazily built client, whose
 * endpoint and credentials come from AppConfig on first use. listFiles asks for every object whose
 * key starts with an album tag and turns each key into an OssFile: the id is the full key and the
 * name is the text after the last slash. getFileUrl turns such an id back into a public object
 * URL.
 */
package com.rensavex.excel.util.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.rensavex.excel.App;
import com.rensavex.excel.common.AppConfig;

import java.util.ArrayList;
import java.util.List;

/** The lesson videos on OSS: one folder (tag) per album, in the bucket AppConfig names. */
public class OssManager {
    private static OssManager instance;
    private final OSS oss;

    public interface Callback {
        void onResult(List<OssFile> files);
    }

    private OssManager() {
        ClientConfiguration configuration = new ClientConfiguration();
        // HTTP DNS is switched off, so the endpoint host is resolved by the system resolver.
        configuration.setHttpDnsEnable(false);
        oss = new OSSClient(App.getContext(), AppConfig.getOssEndpoint(),
                new OSSPlainTextAKSKCredentialProvider(AppConfig.OSS_ACCESS_KEY, AppConfig.OSS_ACCESS_SECRET), configuration);
    }

    /**
     * synchronized so that two threads arriving first at the same moment still build only one
     * client.
     */
    public static synchronized OssManager getInstance() {
        if (instance == null) instance = new OssManager();
        return instance;
    }

    /** Hands the callback, on a background thread, the videos under tag, or null when the listing fails. */
    public void listFiles(String tag, Callback callback) {
        ListObjectsRequest request = new ListObjectsRequest(AppConfig.OSS_BUCKET);
        // This is a prefix match, so tag basic/ lists basic/a.mp4 and also deeper keys such as
        // basic/x/b.mp4. A stored folder marker basic/ would give an entry with an empty name.
        request.setPrefix(tag);
        oss.asyncListObjects(request, new OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
            @Override
            public void onSuccess(ListObjectsRequest request, ListObjectsResult result) {
                List<OssFile> files = new ArrayList<>();
                for (OSSObjectSummary summary : result.getObjectSummaries()) {
                    String key = summary.getKey();
                    // For key basic/intro.mp4 the name is intro.mp4. A key with no slash keeps its
                    // whole text, since lastIndexOf returns -1 and the substring starts at 0.
                    files.add(new OssFile(key, key.substring(key.lastIndexOf('/') + 1)));
                }
                callback.onResult(files);
            }

            @Override
            public void onFailure(ListObjectsRequest request, ClientException clientException, ServiceException serviceException) {
                // Null rather than an empty list separates a failed listing from an empty folder.
                // Callers must check for null and switch to the main thread before touching views.
                callback.onResult(null);
            }
        });
    }

    public String getFileUrl(String fileId) {
        // Builds an unsigned URL, so playback depends on the object being publicly readable.
        return oss.presignPublicObjectURL(AppConfig.OSS_BUCKET, fileId);
    }
}
