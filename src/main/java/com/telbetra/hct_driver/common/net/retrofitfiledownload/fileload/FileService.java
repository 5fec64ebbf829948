/*
 * Retrofit interface that POSTs to a path given by the file name and returns the raw response
 * body.
 */
package com.telbetra.hct_driver.common.net.retrofitfiledownload.fileload;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FileService {
    @POST("{fileName}")
    Call<ResponseBody> loadFile(@Path("fileName") String fileName);
}
