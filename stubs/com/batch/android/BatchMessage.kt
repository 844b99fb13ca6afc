// Stand-in for the Batch SDK in-app message (not served here): a type only; none ever arrives.
package com.batch.android

class BatchMessage
