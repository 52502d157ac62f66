package com.zalvovik.data.cloud.api.model
