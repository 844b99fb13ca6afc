package com.lanrovo.cmp.listener

/**
 * Network callback to handle Json download result.
 */
interface JsonFetcherListener {

    /**
     * Method called when the download is completed with no failure.
     */
    fun onSuccess(json: String?)

    /**
     * Method called whenever there is a download failure.
     */
    fun onFailure(message: String?)

}
