package app.service

import kotlinx.coroutines.Job

/**
 * One network listener's run: its receiver and the job it runs in.
 */
class ServiceState(
    val receiver: ListenerStart,
    val service: Job,
)
