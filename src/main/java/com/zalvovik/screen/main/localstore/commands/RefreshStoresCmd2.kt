package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.mvu.command.Command

object RefreshStoresCmd2: Command()
