package com.lanrovo.cmp.listener

/**
 * Used to inform about PC initialization
 */
interface ConsentManagerListener
