package com.telbetra.hct_driver.common.net.retrofitfiledownload.fileload;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FileService {
    /**
     * Returns the raw, unparsed body.
     */
    @FormUrlEncoded
    @POST("{fileName}")
    Call<ResponseBody> loadFile(@Field("fileName") String fileName);
}
