package com.lanrovo.cmp.listener

/**
 * Network callback to handle Json post result.
 */
interface JsonPostListener {

    /**
     * Method called when the post is completed with no failure.
     */
    fun onSuccess(json: String)

    /**
     * Method called whenever there is a post failure.
     */
    fun onFailure(message: String)

}
