package com.zalvovik.screen.filter.filters.panel

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Tag
import com.zalvovik.screen.widget.filter.ChipsModel

/** [removeChip] called on the filter, as the listing does. */
fun FilterPayload.removeChip(chip: ChipsModel): FilterPayload = removeChip(this, chip)

/** Takes newly loaded available colours into the filter, as [withAvailableColors] does. */
fun FilterPayload.selectNewColors(colors: List<Tag>): FilterPayload = withAvailableColors(this, colors)
