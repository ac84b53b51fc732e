package com.vallelia.ajio.data.repo

/**
 * What every repository is to the view-model factories: they hold a repo as a BaseRepo and hand
 * it to the view model, which casts it to the repository it needs. It declares no members.
 */
interface BaseRepo
