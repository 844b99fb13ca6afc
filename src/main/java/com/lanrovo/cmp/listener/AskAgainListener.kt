package com.lanrovo.cmp.listener

/**
 * Used to inform about Consent Dialog decision
 */
interface AskAgainListener
