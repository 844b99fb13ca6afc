package com.talviren.radio.francebleu.android.design.libs.openstreetmap

interface OsmAndroidScope
